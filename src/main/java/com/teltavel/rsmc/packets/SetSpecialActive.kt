package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.rsmc
import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.network.PacketDistributor

/** Whether the special attack of a player is switched on; kept the same on its client and the server. */
class SetSpecialActive(private val active: Boolean) {

    companion object : GenericPacketHandler<SetSpecialActive>() {
        override val messageClass = SetSpecialActive::class.java

        /** Switches the special attack of [entity] on or off and tells the other side. */
        fun toggle(entity: LivingEntity, active: Boolean) {
            entity.rsmc.isSpecialActive = active
            when {
                entity.level.isClientSide -> RSMCPacketHandler.sendToServer(SetSpecialActive(active))
                entity is ServerPlayer -> RSMCPacketHandler.send(PacketDistributor.PLAYER.with { entity }, SetSpecialActive(active))
            }
        }

        override fun encode(packet: SetSpecialActive, buffer: FriendlyByteBuf) {
            buffer.writeBoolean(packet.active)
        }

        override fun decode(buffer: FriendlyByteBuf) = SetSpecialActive(buffer.readBoolean())

        override fun handleServer(packet: SetSpecialActive, player: ServerPlayer) {
            player.rsmc.isSpecialActive = packet.active
        }

        override fun handleClient(packet: SetSpecialActive) {
            val player = Minecraft.getInstance().player ?: return
            player.rsmc.isSpecialActive = packet.active
        }
    }
}
