/*
 * Milestone trigger that yields translated personal and broadcast messages once every skill of the
 * entity reaches a configured level.
 */
package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.SkillInstance
import com.teltavel.rsmc.util.translate
import net.minecraft.world.entity.LivingEntity

class AllSkillsTrigger(private val level: Int) : MilestoneTrigger {
    override fun getResult(entity: LivingEntity, skill: SkillInstance): MilestoneResult? {
        val skills = entity.rsmc.skills

        val allAtLevel = Skills.all { skills[it].currentLevel >= level }

        // Null unless all skills meet the level and the given skill sits exactly at it; with level
        // 50, a skill at 51 returns null.
        if (!allAtLevel || skill.currentLevel != level) {
            return null
        }

        return MilestoneResult(
            translate("info.milestone.all_skills", level),
            translate("info.milestone.broadcast.all_skills", entity.m_7755_(), level)
        )
    }
}
