package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.item.SpecialContainerItem
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player

// Uses one item of each input slot of a crafting grid (all slots but the last, the output)
internal object RecipeResultClosure : (Player, Container) -> Unit {
    override fun invoke(player: Player, container: Container) {
        for (slot in 0 until container.containerSize - 1) {
            val stack = container.getItem(slot)
            if (stack.isEmpty) continue
            val item = stack.item
            if (item is SpecialContainerItem) item.useContainerItem(stack) else stack.shrink(1)
        }
        container.setChanged()
    }
}
