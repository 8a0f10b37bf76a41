package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.container.slots.SlotLambda
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.ClickType
import net.minecraft.world.inventory.MenuType
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.entity.BlockEntity

/**
 * A menu with its own slots first and the player's inventory after them; shift-click moves stacks between the two,
 * and clicks on button slots run their action.
 */
abstract class ContainerInventoryBase(menuType: MenuType<*>, windowId: Int, protected val playerInventory: Inventory) :
    AbstractContainerMenu(menuType, windowId) {

    val player: Player get() = playerInventory.f_35978_

    private var ownSlots = 0

    /** A slot of [container] that only shows its stack. */
    protected fun addOutputSlot(container: Container, index: Int, x: Int, y: Int) =
        m_38897_(SlotLambda(container, index, x, y, ContainerInventoryBaseNothing, ContainerInventoryBaseNothing))

    /** Adds the player's inventory; the slots added before are the menu's own. */
    protected fun addPlayerInventory(x: Int, y: Int) {
        ownSlots = f_38839_.size
        addPlayerSlots(playerInventory, x, y, ::m_38897_)
    }

    override fun m_7648_(player: Player, index: Int): ItemStack {
        val slot = m_38853_(index)
        if (!slot.m_6657_()) return ItemStack.EMPTY
        val stack = slot.m_7993_()
        val before = stack.copy()
        val end = ownSlots + 36
        val moved = if (index < ownSlots) m_38903_(stack, ownSlots, end, true) else m_38903_(stack, 0, ownSlots, false)
        if (!moved) return ItemStack.EMPTY
        if (stack.isEmpty) slot.m_5852_(ItemStack.EMPTY) else slot.m_6654_()
        return before
    }

    override fun m_150399_(slotId: Int, button: Int, clickType: ClickType, player: Player) {
        val slot = f_38839_.getOrNull(slotId)
        if (slot is SlotButton) {
            slot.onClick(button, clickType)
            m_38946_()
            return
        }
        super.m_150399_(slotId, button, clickType, player)
    }
}

/** A menu on a block entity, open while the player stays near the block. */
abstract class ContainerBlockEntity(
    menuType: MenuType<*>,
    windowId: Int,
    playerInventory: Inventory,
    private val blockEntity: BlockEntity,
) : ContainerInventoryBase(menuType, windowId, playerInventory) {

    override fun m_6875_(player: Player) = player.isNear(blockEntity.blockPos) { it.block == blockEntity.blockState.block }
}

/** How far work of [required] points is with [progress] points, from 0 to 1. */
internal fun progressOf(progress: Number, required: Number): Float =
    if (required.toFloat() <= 0f) 0f else (progress.toFloat() / required.toFloat()).coerceIn(0f, 1f)

/** Allows nothing. */
internal object ContainerInventoryBaseNothing : (Any) -> Boolean {
    override fun invoke(it: Any) = false
}
