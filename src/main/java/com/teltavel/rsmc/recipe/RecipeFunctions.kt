package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.event.skill.ItemProgressEvent
import com.teltavel.rsmc.event.post
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import org.jline.terminal.Size

/** The stacks of the first [count] slots. */
fun Container.getItems(count: Int): List<ItemStack> = List(count) { getItem(it) }

/**
 * Lays a shape of ingredient keys out as a list of ingredients, row by row, with the shape's size
 * (columns: the longest row); spaces and unknown keys are empty slots.
 */
fun Map<String, Ingredient>.mapInputs(shape: List<String>): Pair<List<Ingredient>, Size> {
    val columns = shape.maxOfOrNull { it.length } ?: 0
    val inputs = shape.flatMap { row ->
        List(columns) { column -> row.getOrNull(column)?.let { this[it.toString()] } ?: Ingredient.empty }
    }
    return inputs to Size(columns, shape.size)
}

@JvmName("mapInputsOf")
fun mapInputs(ingredients: Map<String, Ingredient>, shape: List<String>) = ingredients.mapInputs(shape)

private fun Ingredient.matchesSlot(stack: ItemStack) = if (isEmpty()) stack.isEmpty else !stack.isEmpty && matches(stack)

/**
 * Whether the [columns] x [rows] [input] lies somewhere in the square grid of [items] ([gridSize] wide),
 * with every slot outside it empty.
 */
fun matchesShaped(input: List<Ingredient>, items: List<ItemStack>, columns: Int, rows: Int, gridSize: Int): Boolean {
    if (columns > gridSize || rows > gridSize) return false
    for (top in 0..gridSize - rows) for (left in 0..gridSize - columns) {
        val matches = items.indices.all { index ->
            val row = index / gridSize - top
            val column = index % gridSize - left
            if (row in 0 until rows && column in 0 until columns) input[row * columns + column].matchesSlot(items[index])
            else items[index].isEmpty
        }
        if (matches) return true
    }
    return false
}

/** Whether the non-empty [items] are matched one to one by the [input] ingredients, in any order. */
fun matchesShapeless(input: List<Ingredient>, items: List<ItemStack>): Boolean {
    val stacks = items.filterNot { it.isEmpty }
    if (stacks.size != input.size) return false
    val used = BooleanArray(stacks.size)
    fun assign(index: Int): Boolean {
        if (index == input.size) return true
        for (i in stacks.indices) {
            if (used[i] || !input[index].matches(stacks[i])) continue
            used[i] = true
            if (assign(index + 1)) return true
            used[i] = false
        }
        return false
    }
    return assign(0)
}

/**
 * Works [amount] on [result] (the progress so far comes back from [addProgress]); once the progress needed
 * (after the [ItemProgressEvent]) is reached, the result is made from [container]. True when it was made.
 */
fun Player.recipeComplete(container: Container, result: CraftingResult, amount: Int, addProgress: (Int) -> Int): Boolean {
    val progress = addProgress(amount)
    val event = ItemProgressEvent(this, result.recipeType, result.recipeResult.progress)
    event.post()
    if (progress < event.requiredProgress) return false
    result.use(this, container)
    return true
}
