package com.teltavel.rsmc.container.slots

import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

/** A slot whose rules are given as functions: what may go in, whether it may be taken, its limit, and what a change does. */
class SlotLambda(
    container: Container,
    index: Int,
    x: Int,
    y: Int,
    private val isItemValid: (ItemStack) -> Boolean = SlotLambdaAny,
    private val canTake: (Player) -> Boolean = SlotLambdaAny,
    private val stackLimit: Int? = null,
    private val onChanged: (() -> Unit)? = null,
) : Slot(container, index, x, y) {

    override fun m_5857_(stack: ItemStack) = isItemValid(stack)

    override fun m_8010_(player: Player) = canTake(player)

    override fun m_6641_(): Int = stackLimit ?: super.m_6641_()

    override fun m_6654_() {
        super.m_6654_()
        onChanged?.invoke()
    }
}

/** Allows anything. */
internal object SlotLambdaAny : (Any) -> Boolean {
    override fun invoke(it: Any) = true
}
