/*
 * Cancelable LivingEvent whose attempts and cooldown are mutable, so listeners can change them;
 * cooldown also satisfies EventWithCooldown.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.EventWithCooldown
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

class CatchFishEvent(
    entity: LivingEntity,
    var attempts: Int,
    override var cooldown: Int
) : LivingEvent(entity), EventWithCooldown {
    override fun isCancelable(): Boolean = true
}
