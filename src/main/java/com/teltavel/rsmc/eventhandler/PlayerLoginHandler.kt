/*
 * Syncs a player's client on login, on the logical server only. It sends the plugin update first,
 * then the player's own data. Each item is a separate packet addressed only to that player.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.RSMCEquipmentMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetSkillInternalBoost
import com.teltavel.rsmc.packets.SetSpecialEnergy
import com.teltavel.rsmc.packets.SetStamina
import com.teltavel.rsmc.plugins.RSMCPlugins
import net.minecraft.server.level.ServerPlayer
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.network.PacketDistributor

object PlayerLoginHandler {
    /** Sends a joining player the server's plugins and its own RSMC data (loaded from its save file on first use). */
    @SubscribeEvent
    fun onLogin(event: PlayerEvent.PlayerLoggedInEvent) {
        val player = event.player as? ServerPlayer ?: return
        // The distributor target is built once and reused for every packet below.
        val target = PacketDistributor.PLAYER.with { player }
        RSMCPacketHandler.send(target, RSMCPlugins.getUpdatePacket())

        val rsmc = player.rsmc
        val inventory = rsmc.equipment.inventory
        // Only top-level slots (no parent) are sent, and each stack is read from the equipment
        // inventory at the slot's ordinal. The enum order must therefore match the inventory
        // layout.
        val equipment = RSMCEquipmentSlot.values().filter { it.parent == null }
            .map { RSMCEquipmentMessage.Data(it, inventory.m_8020_(it.ordinal)) }
        RSMCPacketHandler.send(target, RSMCEquipmentMessage(equipment.toTypedArray()))
        // One boost packet per skill. The client learns boosts from the login data here and from
        // later changes that CommonEvents sends.
        rsmc.skills.forEach { RSMCPacketHandler.send(target, SetSkillInternalBoost(it.skillName, it.internalLevelBoost)) }
        RSMCPacketHandler.send(target, SetSpecialEnergy(player.id, rsmc.specialEnergy))
        RSMCPacketHandler.send(target, SetStamina(player.id, rsmc.staminaPoints))
    }
}
