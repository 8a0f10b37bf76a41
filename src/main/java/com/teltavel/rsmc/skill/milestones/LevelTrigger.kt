/*
 * Yields a milestone only when the skill sits exactly at the configured level, pairing a personal
 * and a broadcast message.
 */
package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.skill.SkillInstance
import com.teltavel.rsmc.util.translate
import net.minecraft.world.entity.LivingEntity

class LevelTrigger(private val level: Int) : MilestoneTrigger {
    override fun getResult(entity: LivingEntity, skill: SkillInstance): MilestoneResult? {
        if (skill.currentLevel != level) {
            return null
        }

        // Also null when the skill has no base, as the broadcast needs its display name.
        return MilestoneResult(
            translate("info.milestone.level"),
            translate("info.milestone.broadcast.level", entity.m_7755_(), level, skill.skillBase?.displayName ?: return null)
        )
    }
}
