package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.EventWithCooldown
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.eventbus.api.Cancelable

/** Posted when an entity sacrifices (buries/offers) an item; [amount] scales the reward. */
@Cancelable
class SacrificeItemEvent(
    entity: LivingEntity,
    val item: ItemStack,
    var amount: Int,
    override var cooldown: Int
) : LivingEvent(entity), EventWithCooldown
