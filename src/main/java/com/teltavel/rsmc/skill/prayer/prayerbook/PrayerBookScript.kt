/*
 * Declares prayer-book script hooks whose defaults are no failure message and always visible.
 * Wrapped routes each hook to an InvocableScript by method name, passes the arguments in a closure
 * object and converts the returned value back.
 */
package com.teltavel.rsmc.skill.prayer.prayerbook

import com.teltavel.rsmc.codec.COMPONENT_CODEC
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.getPolyBoolean
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import com.teltavel.rsmc.scripts.polyDecode
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

interface PrayerBookScript : BaseScript {
    fun getFailureMessage(entity: LivingEntity, world: Level): Component? = null
    fun isVisible(entity: LivingEntity): Boolean = true
    class Wrapped(override val script: InvocableScript) : PrayerBookScript, WrappedScript {
        override fun getFailureMessage(entity: LivingEntity, world: Level): Component? {
            // A null return from the script skips decoding and yields no failure message.
            return script.invokeWithList("getFailureMessage", PrayerBookScriptWrappedGetFailureMessageClosure(entity, world))?.polyDecode(COMPONENT_CODEC)
        }
        override fun isVisible(entity: LivingEntity): Boolean {
            // A null result here falls back to the interface default, so the entry stays visible.
            return script.invokeWithList("isVisible", PrayerBookScriptWrappedIsVisibleClosure(entity))?.getPolyBoolean() ?: super.isVisible(entity)
        }
    }
}
