/*
 * Cancelable Forge living event naming fruit, water and result items; listeners may change amount
 * and the cooldown required by EventWithCooldown.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.EventWithCooldown
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.Item
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.eventbus.api.Cancelable

@Cancelable
class JuiceFruitEvent(entity: LivingEntity, val fruit: Item, val water: Item, val result: Item, var amount: Int, override var cooldown: Int) : LivingEvent(entity), EventWithCooldown
