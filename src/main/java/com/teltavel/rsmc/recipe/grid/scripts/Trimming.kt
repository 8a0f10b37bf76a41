/*
 * Applies a coloured trim decoration to a decoratable item found in a two-entry grid and returns
 * the decorated copy as the recipe result. The codec builds the script from data and defaults
 * progress and success rate when they are absent.
 */
package com.teltavel.rsmc.recipe.grid.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.item.DecoratableItem
import com.teltavel.rsmc.item.DecorationLayer
import com.teltavel.rsmc.item.applyDecoration
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.plugins.json.spell.COLOR_CODEC
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import com.teltavel.rsmc.util.indexedListOf
import com.mojang.serialization.Codec
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

class Trimming(
    private val trimItem: Ingredient,
    private val trimColor: Int,
    private val progress: Int,
    private val successRate: Double,
) : RecipeScript {
    override fun getResult(
        player: Player,
        items: List<ItemStack>,
        gridSize: Int,
    ): RecipeResult? {
        // Only the list size is checked, so empty slots count toward the two entries; any other
        // size means no match.
        val toProcess = items.takeIf { it.size == 2 } ?: return null
        val trim = toProcess.firstOrNull(trimItem::matches) ?: return null
        val item = toProcess.firstOrNull { it.item is DecoratableItem } ?: return null
        val base = (item.item as? DecoratableItem)?.getBaseItem(item)

        // The recipe is refused when the target's base item itself matches the trim ingredient.
        if (base != null && trimItem.matches(base.stack())) return null

        // The decoration goes onto a copy, so the stack in the grid is left unchanged.
        return item.copy().apply {
            applyDecoration(DecorationLayer.TRIM, trimColor, trim)
        }.let { RecipeResult(indexedListOf(it), progress, successRate) }
    }

    companion object {
        val CODEC =
            mapCodec<Trimming> {
                it.group(
                    Ingredient.CODEC.fieldOfFor(Trimming::trimItem),
                    COLOR_CODEC.fieldOfFor(Trimming::trimColor),
                    Codec.INT.optionalFor(Trimming::progress, 1),
                    Codec.DOUBLE.optionalFor(Trimming::successRate, 1.0),
                ).apply(it, ::Trimming)
            }
    }
}
