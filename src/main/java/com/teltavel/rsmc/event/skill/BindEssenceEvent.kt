/*
 * Forge living-entity event for binding essence with a rune; handlers can change the essence used,
 * multiplier and cooldown.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.EventWithCooldown
import com.teltavel.rsmc.library.kit.RuneItemKit
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

class BindEssenceEvent (
    entity: LivingEntity,
    val rune: RuneItemKit,
    var essenceUsed: Int,
    var multiplier: Double,
    override var cooldown: Int
) : LivingEvent(entity), EventWithCooldown {
    /**
     * Returning true lets a handler cancel the bind.
     */
    override fun isCancelable(): Boolean = true
}
