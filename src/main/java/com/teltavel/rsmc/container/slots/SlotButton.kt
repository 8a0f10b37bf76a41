package com.teltavel.rsmc.container.slots

import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.ClickType
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

/**
 * A slot that is a button: it holds nothing, and a click on it runs [action] with the mouse button
 * (or hotbar key) and the click type. Its menu passes the clicks on through [onClick].
 */
class SlotButton(
    container: Container,
    index: Int,
    x: Int,
    y: Int,
    private val action: (Pair<Int, ClickType>) -> Unit,
) : Slot(container, index, x, y) {

    fun onClick(code: Int, type: ClickType) = action(code to type)

    override fun m_7993_(): ItemStack = ItemStack.EMPTY

    override fun m_5857_(stack: ItemStack) = false

    override fun m_8010_(player: Player) = false
}
