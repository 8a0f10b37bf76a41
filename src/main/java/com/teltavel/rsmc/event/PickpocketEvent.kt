package com.teltavel.rsmc.event

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.eventbus.api.Cancelable

/** Posted before [player] pickpockets [target]; cancelling stops the attempt. */
@Cancelable
class PickpocketEvent(
    val player: Player,
    val target: LivingEntity,
    override var cooldown: Int
) : LivingEvent(player), EventWithCooldown
