/*
 * Living event without @Cancelable that carries only the entity and a string key.
 */
package com.teltavel.rsmc.event.skill

import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

class SkillActionEvent(entity: LivingEntity, val key: String): LivingEvent(entity)
