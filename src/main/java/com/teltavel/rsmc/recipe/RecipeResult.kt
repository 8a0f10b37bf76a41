/*
 * Holds a recipe's outcome: output stacks, progress, success and count values, input stack groups
 * and a consume action taking a player and container. The tooltip is built once from the inputs,
 * and CODEC reads only the first four fields.
 */
package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.codec.ITEMSTACK_CODEC
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItemStacks
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.toIndexedList
import com.mojang.serialization.Codec
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

data class RecipeResult(
    private val output: IndexedList<ItemStack>,
    val progress: Int = 1,
    val success: Double = 1.0,
    val count: Double = 1.0,
    val input: List<List<ItemStack>> = listOf(),
    val consumeInput: (Player, Container) -> Unit = RecipeResultClosure
) : PluginObject {
    /**
     * Computed once at construction. A decoded result has empty input, so this list holds only the
     * TooltipItemStacks entry; with two input groups it also holds two TooltipTextComponent
     * entries, one per group, each mapping its stacks through m_41786_.
     */
    val tooltip: Tooltip = run {
        val inputItems = TooltipItemStacks(input.map { it.toIndexedList() }.toIndexedList())
        val inputs = listOf(inputItems) + input.map { i -> TooltipTextComponent(i.map { it.m_41786_() }) }
        Tooltip(inputs)
    }

    /**
     * Being a getter, each read maps every stored stack through m_41777_ again.
     */
    val outputs: List<ItemStack> get() = output.map { it.m_41777_() }

    companion object {
        /**
         * Missing optional fields fall back to 1, 1.0 and 1.0, and input and consumeInput always
         * take their constructor defaults.
         */
        val CODEC = recordCodec<RecipeResult> {
            it.group(
                indexedList(ITEMSTACK_CODEC).fieldOfFor(RecipeResult::output),
                Codec.INT.optionalFor(RecipeResult::progress, 1),
                Codec.DOUBLE.optionalFor(RecipeResult::success, 1.0),
                Codec.DOUBLE.optionalFor(RecipeResult::count, 1.0),
            ).apply(it, ::RecipeResult)
        }
    }
}
