/*
 * Pairs each level trigger with one of three int arrays, and hands a player's levelled skill to
 * every milestone in list order.
 */
package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.skill.SkillInstance
import net.minecraft.world.entity.player.Player

/** The milestones checked whenever a player gains a level. */
object SkillMilestones {
    private val GOLD = intArrayOf(0xFFD700, 0xFFF8DC)
    private val SILVER = intArrayOf(0xC0C0C0, 0xFFFFFF)
    private val RAINBOW = intArrayOf(0xFF0000, 0xFF7F00, 0xFFFF00, 0x00FF00, 0x0000FF, 0x8B00FF)

    /**
     * The list is built once, so a milestone added here is checked on every later level gain,
     * after those above it.
     */
    private val milestones = listOf(
        SkillMilestone(GOLD, LevelTrigger(99)),
        SkillMilestone(SILVER, TotalLevelTrigger(500)),
        SkillMilestone(SILVER, TotalLevelTrigger(1000)),
        SkillMilestone(SILVER, TotalLevelTrigger(1500)),
        SkillMilestone(GOLD, TotalLevelTrigger(2000)),
        SkillMilestone(RAINBOW, AllSkillsTrigger(99)),
    )

    /**
     * This loop adds no check of its own; whether a milestone fires is left to attemptTrigger.
     */
    fun triggerMilestones(player: Player, skill: SkillInstance) {
        milestones.forEach { it.attemptTrigger(player, skill) }
    }
}
