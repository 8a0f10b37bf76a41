/*
 * Yields a milestone when the entity's current levels summed over all Skills equal the configured
 * total; the passed skill is unused.
 */
package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.SkillInstance
import com.teltavel.rsmc.util.translate
import net.minecraft.world.entity.LivingEntity

class TotalLevelTrigger(private val level: Int) : MilestoneTrigger {
    override fun getResult(entity: LivingEntity, skill: SkillInstance): MilestoneResult? {
        val skills = entity.rsmc.skills

        // Example: levels 10, 20 and 30 sum to 60, matching only a trigger built with 60.
        if  (Skills.sumOf { skills[it].currentLevel } != level) {
            return null
        }

        return MilestoneResult(
            translate("info.milestone.total_level", level),
            translate("info.milestone.broadcast.total_level", entity.m_7755_(), level)
        )
    }
}
