/*
 * Lazily supplies a name-value list holding the captured entity under "entity" and the world under
 * "world".
 */
package com.teltavel.rsmc.skill.prayer.prayerbook

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

internal class PrayerBookScriptWrappedGetFailureMessageClosure(
    private val entity: LivingEntity,
    private val world: Level,
) : () -> List<Pair<String, Any?>> {
    override fun invoke(): List<Pair<String, Any?>> = listOf("entity" to entity, "world" to world)
}
