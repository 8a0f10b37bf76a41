/*
 * Opens a crafting menu that needs only the player's inventory, titled with the translation of
 * gui.mobile.crafting.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.container.ContainerMobileCrafting
import com.teltavel.rsmc.util.translate
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu

object MobileCraftingContainerProvider : MenuProvider {
    /**
     * The player argument is not used; only the window id and the inventory reach the new menu.
     */
    override fun m_7208_(windowId: Int, inventory: Inventory, player: Player): AbstractContainerMenu {
        return ContainerMobileCrafting(windowId, inventory)
    }

    override fun getDisplayName(): TranslatableComponent {
        return translate("gui.mobile.crafting")
    }
}
