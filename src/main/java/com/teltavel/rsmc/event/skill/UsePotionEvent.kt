/*
 * Cancelable Forge living-entity event pairing a potion item stack with its effect instance.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.EventWithCooldown
import com.teltavel.rsmc.magic.potion.PotionEffectInstance
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.eventbus.api.Cancelable

/**
 * Overrides EventWithCooldown's cooldown as a var, so listeners can change it as well as cancel
 * the event.
 */
@Cancelable
class UsePotionEvent(entity: LivingEntity, val potion: ItemStack, val instance: PotionEffectInstance, override var cooldown: Int): EventWithCooldown, LivingEvent(entity)
