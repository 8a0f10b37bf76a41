/*
 * Forwards Forge living-entity and player events to the variant stored in the acting entity's rsmc
 * data, when one is set. Each handler picks the acting entity, applies its filters, then calls the
 * matching variant hook with that entity, its world and the event. Entities without a variant are
 * passed over silently.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.util.isMain
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraftforge.event.entity.living.LivingEvent.LivingUpdateEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract
import net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteractSpecific
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock
import net.minecraftforge.event.world.BlockEvent.BreakEvent
import net.minecraftforge.event.world.BlockEvent.EntityPlaceEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object MobVariantEventHandler {
    @SubscribeEvent
    fun onUpdate(event: LivingUpdateEvent) {
        val entity = event.entityLiving
        val variant = entity.rsmc.variant
        variant?.onUpdate(entity, entity.level, event)
    }

    @SubscribeEvent
    fun onRightClickBlock(event: RightClickBlock) {
        // Forge fires RightClickBlock once per hand, so filtering by hand keeps the hook from
        // running twice per click.
        if (event.hand.isMain()) {
            val entity = event.player
            val variant = entity.rsmc.variant
            variant?.onRightClickBlock(entity, entity.level, event)
        }
    }

    @SubscribeEvent
    fun onBreakBlock(event: BreakEvent) {
        val entity = event.player as LivingEntity
        // Creative players are skipped before any variant lookup.
        if (event.player.isCreative) return
        val variant = entity.rsmc.variant
        variant?.onBreakBlock(entity, entity.level, event)
    }

    @SubscribeEvent
    fun onBlockPlace(event: EntityPlaceEvent) {
        // Placers that are null or not living, such as non-mob sources, end the handler here.
        val entity = event.entity as? LivingEntity ?: return
        // Only players can be exempt as creative; any other living placer always reaches its
        // variant.
        if (entity is Player && entity.isCreative) return
        val variant = entity.rsmc.variant
        variant?.onPlaceBlock(entity, entity.level, event)
    }

    @SubscribeEvent
    fun onEntityInteract(event: EntityInteract) {
        val entity = event.player
        if (entity.isCreative) return
        // Non-living targets, such as item frames or boats, are ignored.
        val other = event.target as? LivingEntity ?: return
        val variant = entity.rsmc.variant
        // The world is taken from the event rather than from the entity.
        variant?.onEntityInteract(entity, other, event.world, event)
    }

    @SubscribeEvent
    fun onEntityInteractSpecific(event: EntityInteractSpecific) {
        val entity = event.player
        if (entity.isCreative) return
        val other = event.target as? LivingEntity ?: return
        val variant = entity.rsmc.variant
        variant?.onEntityInteractSpecific(entity, other, event.world, event)
    }
}
