/*
 * Living event without @Cancelable that carries a skill instance and an exp value listeners may
 * change.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.skill.SkillInstance
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

class ModifyExpEvent(entity: LivingEntity, val skill: SkillInstance, var exp: Double) : LivingEvent(entity)
