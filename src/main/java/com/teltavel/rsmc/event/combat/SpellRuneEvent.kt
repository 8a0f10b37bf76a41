/*
 * Event posted for a living entity carrying the consumable rune stacks a spell uses.
 */
package com.teltavel.rsmc.event.combat

import com.teltavel.rsmc.magic.spell.ConsumableItemStack
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

class SpellRuneEvent(
    entity: LivingEntity,
    val runes: List<ConsumableItemStack>,
) : LivingEvent(entity)
