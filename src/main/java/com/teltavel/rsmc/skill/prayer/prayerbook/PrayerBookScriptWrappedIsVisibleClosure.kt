/*
 * Lazily supplies a one-pair list that names the captured entity "entity".
 */
package com.teltavel.rsmc.skill.prayer.prayerbook

import net.minecraft.world.entity.LivingEntity

internal class PrayerBookScriptWrappedIsVisibleClosure(private val entity: LivingEntity) : () -> List<Pair<String, Any?>> {
    override fun invoke(): List<Pair<String, Any?>> = listOf("entity" to entity)
}
