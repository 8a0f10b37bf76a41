package com.teltavel.rsmc.event

import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.util.Memo
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

/**
 * Posted when a boosted or drained skill level moves back toward its real level;
 * [amount] is the change of the internal boost (hundredths of a level).
 */
class NormalizeSkillEvent(
    entity: LivingEntity,
    val skill: Skill,
    val amount: Memo<Int>
) : LivingEvent(entity)
