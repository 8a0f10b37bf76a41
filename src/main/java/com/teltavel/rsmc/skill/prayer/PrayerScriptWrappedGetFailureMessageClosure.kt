/*
 * Builds, on each call, a new list of named arguments: the stored entity under "entity", then the
 * level under "level".
 */
package com.teltavel.rsmc.skill.prayer

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

internal class PrayerScriptWrappedGetFailureMessageClosure(
    private val entity: LivingEntity,
    private val level: Level,
) : () -> List<Pair<String, Any?>> {
    override fun invoke(): List<Pair<String, Any?>> = listOf("entity" to entity, "level" to level)
}
