package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.skill.SkillInstance
import net.minecraft.world.entity.LivingEntity

/** Decides whether a level gained in [skill] reaches a milestone. */
interface MilestoneTrigger {
    fun getResult(entity: LivingEntity, skill: SkillInstance): MilestoneResult?
}
