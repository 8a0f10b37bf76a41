/*
 * Cancelable LivingEvent naming the grimy and clean herb items, with mutable amount and cooldown
 * that listeners may adjust; cooldown implements EventWithCooldown.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.EventWithCooldown
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.Item
import net.minecraftforge.event.entity.living.LivingEvent

class CleanHerbEvent(
    entity: LivingEntity,
    val grimyHerb: Item,
    val cleanHerb: Item,
    var amount: Int,
    override var cooldown: Int
) : LivingEvent(entity), EventWithCooldown {
    override fun isCancelable(): Boolean = true
}
