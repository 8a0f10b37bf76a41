/*
 * Forwards living, harvest, break and place events to the charms on an entity's neck and hand
 * equipment, at lowest priority and only for events Charms.capture accepts. passEvent runs each
 * charm's onEvent inside Equipment.trackAndSendEquipmentChanges. When passCharm reports a change,
 * it adds a message carrying that slot and its stack. The neck charm always runs before the hand
 * charm, and a cancel by the neck charm keeps the hand charm from running.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.Equipment
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.AutoInjectHarvest
import com.teltavel.rsmc.item.charm
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.packets.RSMCEquipmentMessage
import com.teltavel.rsmc.trackChange
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.event.world.BlockEvent
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.eventbus.api.EventPriority
import net.minecraftforge.eventbus.api.SubscribeEvent

object CharmHandler {


    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun onEvent(event: LivingEvent) {
        if (!Charms.capture(event)) return
        passEvent(event, event.entityLiving)
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun autoInjectHarvest(event: AutoInjectHarvest) {
        if (Charms.capture(event)) passEvent(event, event.player)
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun breakBlock(event: BlockEvent.BreakEvent) {
        if (Charms.capture(event)) passEvent(event, event.player)

    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun placeBlock(event: BlockEvent.EntityPlaceEvent) {
        if (Charms.capture(event)) {
            // Place events from entities that are not LivingEntity are dropped.
            val player = event.entity as? LivingEntity ?: return
            passEvent(event, player)
        }
    }

    private fun passEvent(event: Event, entity: LivingEntity) {
        // Events already cancelled reach no charm.
        if (event.isCanceled) return
        val equipment = entity.rsmc.equipment.inventory

        val neck = equipment.neck
        val hand = equipment.hand

        val neckCharm = neck.charm
        val handCharm = hand.charm
        // The check is by identity: when both slots hold the same charm object, or both are null,
        // neither charm is called.
        if (neckCharm === handCharm) return
        Equipment.trackAndSendEquipmentChanges(entity) { data ->
            if (neckCharm != null) {
                if (passCharm(entity, neck, neckCharm, event)) {
                    data.add(RSMCEquipmentMessage.Data(RSMCEquipmentSlot.NECK, neck))
                }
            }
            if (!event.isCanceled) {
                if (handCharm != null) {
                    if (passCharm(entity, hand, handCharm, event)) {
                        data.add(RSMCEquipmentMessage.Data(RSMCEquipmentSlot.HAND, hand))
                    }
                }
            }
        }
    }

    /**
     * Returns false without calling the charm when m_41619_ is true. Otherwise the charm runs
     * inside trackChange, which is passed item::m_41773_, and trackChange's result decides whether
     * the slot is reported.
     */
    private fun passCharm(entity: LivingEntity, item: ItemStack, charm: Charm, event: Event) = !item.m_41619_() &&
            trackChange(item::m_41773_) { charm.onEvent(entity, item, event) }
}
