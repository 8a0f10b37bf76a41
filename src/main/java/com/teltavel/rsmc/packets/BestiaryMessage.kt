package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.mobvariant.bestiary.MobVariantScreen
import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.network.PacketDistributor

/**
 * The bestiary page of a mob: the client asks for the variant of the mob [entityId] (with no [variant]), the server
 * answers with the name of its variant, and the client opens that variant's page.
 */
class BestiaryMessage(private val entityId: Int, private val variant: String = "") {

    companion object : GenericPacketHandler<BestiaryMessage>() {
        override val messageClass = BestiaryMessage::class.java

        override fun encode(packet: BestiaryMessage, buffer: FriendlyByteBuf) {
            buffer.writeInt(packet.entityId)
            buffer.writeUtf(packet.variant)
        }

        override fun decode(buffer: FriendlyByteBuf) = BestiaryMessage(buffer.readInt(), buffer.readUtf())

        override fun handleServer(packet: BestiaryMessage, player: ServerPlayer) {
            val entity = player.level.getEntity(packet.entityId) as? LivingEntity ?: return
            val variant = entity.rsmc.variant?.let { MobVariants.nullableKeyFor(it) } ?: return
            RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player }, BestiaryMessage(packet.entityId, variant))
        }

        override fun handleClient(packet: BestiaryMessage) {
            val variant = MobVariants[packet.variant] ?: return
            Minecraft.getInstance().setScreen(MobVariantScreen(variant))
        }
    }
}
