package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.skill.SkillInstance
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

class BonusExpEvent(
    entity: LivingEntity,
    val skill: SkillInstance,
    val originalExp: Double
) : LivingEvent(entity) {

    /**
     * The additional bonus xp the entity should receive.
     */
    var bonusExp : Double = 0.0
}
