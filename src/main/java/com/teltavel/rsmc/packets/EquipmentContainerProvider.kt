/*
 * Opens the equipment menu for a player, building it from the player's inventory and the equipment
 * in the player's rsmc data.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.container.ContainerEquipment
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.util.translate
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu

object EquipmentContainerProvider : MenuProvider {

    /**
     * Each call makes a new menu for the given window id from the player's inventory and the
     * equipment held by that player's rsmc data.
     */
    override fun m_7208_(windowId: Int, playerInventory: Inventory, playerEntity: Player): AbstractContainerMenu {
        val rsmc = playerEntity.rsmc
        return ContainerEquipment(windowId, playerInventory, rsmc.equipment)
    }

    override fun getDisplayName(): TranslatableComponent {
        return translate("gui.equipment")
    }
}
