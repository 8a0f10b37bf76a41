/*
 * Holds an entity, its level and a living update event, and each invoke returns them as the named
 * pairs self, world and event, in that order.
 */
package com.teltavel.rsmc.mobvariant

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level
import net.minecraftforge.event.entity.living.LivingEvent

internal class MobVariantScriptWrappedOnUpdateClosure(private val self: LivingEntity, private val world: Level, private val event: LivingEvent.LivingUpdateEvent) : () -> List<Pair<String, Any>>{
    override operator fun invoke(): List<Pair<String, Any>> {
        return listOf("self" to self, "world" to world, "event" to event)
    }
}
