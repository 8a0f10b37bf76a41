/*
 * Holds one player's crafting grid, output slot and progress for a grid crafting station.
 * updateRecipe looks up a CraftingResult for the grid contents and shows its first output in the
 * last slot. updateInstance then adds progress until the recipe's target, which ItemProgressEvent
 * listeners may change, is reached. It then lets the result use the container and looks up the
 * next recipe. consumeItems takes one unit from each filled grid slot.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.event.skill.ItemProgressEvent
import com.teltavel.rsmc.item.SpecialContainerItem
import com.teltavel.rsmc.recipe.CraftingResult
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.getItems
import com.teltavel.rsmc.recipe.grid.Recipes
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraftforge.common.MinecraftForge

class RecipeManagerMultiInventoryData(private val gridSize: Int, private val recipeType: RecipeType) :
    MultiInventoryData(gridSize * gridSize + 1) {

    /**
     * The output slot comes right after the grid, e.g. gridSize 3 gives slots 0-8 for the grid and
     * slot 9 for output.
     */
    private val outputSlot = gridSize * gridSize

    /**
     * With no matching recipe the target is 0.
     */
    override val requiredProgress
        get() = currentResult?.recipeResult?.progress?.toFloat() ?: 0f

    var currentResult: CraftingResult? = null

    fun updateRecipe(player: Player) {
        val previous = currentResult
        currentResult = Recipes.getCraftingResult(
            player,
            container.getItems(gridSize * gridSize),
            recipeType,
            gridSize
        )

        // An unchanged result keeps both progress and the output slot, so updating with the same
        // grid does not restart crafting.
        if (previous == currentResult)
            return

        resetProgress()
        // Only the first listed output is shown; with no recipe the slot is cleared.
        container.setItem(outputSlot, currentResult?.recipeResult?.outputs?.firstOrNull() ?: ItemStack.EMPTY)
    }

    /** Works [amount] on the current recipe; when it is done, makes it and looks for the next. */
    fun updateInstance(player: Player, amount: Int): Boolean {
        // Returns false only when no recipe matches; an unfinished recipe still returns true.
        val result = currentResult ?: return false
        progress += amount

        val progressEvent = ItemProgressEvent(player, recipeType, requiredProgress.toInt())
        MinecraftForge.EVENT_BUS.post(progressEvent)
        // E.g. a recipe with progress 50 and amount 20 needs three calls, reaching 60.
        if (progress < progressEvent.requiredProgress) return true

        // After use, the recipe is looked up again from what is left in the grid.
        result.use(player, container)
        resetProgress()
        updateRecipe(player)
        return true
    }

    fun consumeItems() {
        // containerSize - 1 leaves out the output slot, which is the last one.
        for (i in 0 until container.containerSize - 1) {
            val stack = container.getItem(i)

            if (stack.isEmpty)
                continue

            // Container items are handed to useContainerItem instead of losing one from their
            // count.
            if (stack.item is SpecialContainerItem)
                (stack.item as SpecialContainerItem).useContainerItem(stack)
            else
                stack.count -= 1

            // Emptied stacks are replaced with ItemStack.EMPTY so the slot holds the shared empty
            // stack.
            if (stack.isEmpty)
                container.setItem(i, ItemStack.EMPTY)
        }

        container.setChanged()
    }
}
