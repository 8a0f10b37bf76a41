/*
 * Lets a client ask the server to open a menu by name. The name travels as a string, and the
 * server looks it up in a fixed table of providers and opens it through NetworkHooks. NetworkHooks
 * also opens the matching screen on that client. Unknown names are ignored.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.container.ContainerPrayerBook
import com.teltavel.rsmc.container.ContainerSpellBook
import com.teltavel.rsmc.util.translate
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.network.chat.Component
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraftforge.network.NetworkHooks

/** Asks the server to open one of the player's own menus (the ones opened by a key): equipment, books, mobile crafting. */
class OpenContainerMessage(private val name: String) {

    /**
     * Wraps a menu constructor reference as a MenuProvider with a translated title. The player
     * argument is not passed on, so menus built this way see only the container id and the
     * inventory.
     */
    private class BookProvider(private val title: String, private val create: (Int, Inventory) -> AbstractContainerMenu) : MenuProvider {
        override fun createMenu(containerId: Int, inventory: Inventory, player: Player) = create(containerId, inventory)

        override fun getDisplayName(): Component = translate(title)
    }

    companion object : GenericPacketHandler<OpenContainerMessage>() {
        override val messageClass = OpenContainerMessage::class.java

        /**
         * Built once with the companion object, so every request for a name reuses the same
         * provider instance. These keys are the only names a client can open.
         */
        private val providers: Map<String, MenuProvider> = mapOf(
            "equipment" to EquipmentContainerProvider,
            "mobile_crafting" to MobileCraftingContainerProvider,
            "spell_book" to BookProvider("gui.spell_book", ::ContainerSpellBook),
            "prayer_book" to BookProvider("gui.prayer_book", ::ContainerPrayerBook),
        )

        override fun encode(packet: OpenContainerMessage, buffer: FriendlyByteBuf) {
            buffer.writeUtf(packet.name)
        }

        override fun decode(buffer: FriendlyByteBuf) = OpenContainerMessage(buffer.readUtf())

        override fun handleServer(packet: OpenContainerMessage, player: ServerPlayer) {
            // A name missing from the table ends the request with no menu and no reply.
            val provider = providers[packet.name] ?: return
            NetworkHooks.openGui(player, provider)
        }
    }
}
