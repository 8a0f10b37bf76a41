package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.BlockEntityCharmingTable
import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.container.slots.SlotLambda
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.Charms
import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.player.Inventory

/**
 * The charming table: a piece of jewelry, its gem's rune and cosmic runes in, the jewelry with the chosen
 * charm out; the buttons pick the charm.
 */
class ContainerCharmingTable(windowId: Int, playerInventory: Inventory, val handler: BlockEntityCharmingTable) :
    ContainerBlockEntity(ContainerLibrary.charmingTable, windowId, playerInventory, handler) {

    private val data = handler.getInstanceData(player)
    private val buttons = SimpleContainer(1)

    init {
        val container = data.container
        val update = { handler.updateRecipe(player) }
        m_38897_(SlotLambda(container, 0, 27, 47, { ItemJewelry.getKits(it) != null }, stackLimit = 1, onChanged = update))
        m_38897_(SlotLambda(container, 1, 76, 47, onChanged = update))
        m_38897_(SlotLambda(container, 2, 94, 47, onChanged = update))
        addOutputSlot(container, 3, 134, 47)
        addPlayerInventory(8, 84)
        m_38897_(SlotButton(buttons, -1, 8, 17) { selectCharm(-1) })
        m_38897_(SlotButton(buttons, -1, 152, 17) { selectCharm(1) })
    }

    /** The charm the table puts on the jewelry. */
    val charm: Charm? get() = data.charm

    private fun selectCharm(by: Int) {
        val charms = Charms.allItems.sorted()
        if (charms.isEmpty()) return
        val index = charms.indexOf(data.charm)
        handler.selectCharm(player, if (index < 0) charms.first() else charms[Math.floorMod(index + by, charms.size)])
    }

    /** The progress of the charming, from 0 to 1. */
    val progressFloat: Float
        get() = progressOf(data.progress, data.requiredProgress)
}
