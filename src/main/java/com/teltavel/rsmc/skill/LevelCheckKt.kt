/*
 * Extension helpers for building checks from a type and testing a map of skill requirements
 * against an entity.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.data.rsmc
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player

fun LevelCheck.Type.of(level: Int) = LevelCheck(level, this)

infix fun Map<Skill, LevelCheck>.canAccess(entity: LivingEntity): Boolean {
    if (entity is Player && entity.m_7500_()) return true
    val skills = entity.rsmc.skills
    if (isNotEmpty()) {
        for ((skill, check) in this) {
            // All entries must pass, and an empty map accepts.
            if (!check.canAccess(skills[skill])) return false
        }
    }
    return true
}
