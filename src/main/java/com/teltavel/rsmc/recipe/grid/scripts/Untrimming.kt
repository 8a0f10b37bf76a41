/*
 * Takes a chisel and one trimmed item from a two-stack grid and splits the item into a trimless
 * copy and the trim itself. Both are returned as a recipe result that carries the configured
 * progress and success rate.
 */
package com.teltavel.rsmc.recipe.grid.scripts

import com.teltavel.rsmc.codec.codec
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.item.DecorationLayer
import com.teltavel.rsmc.item.hasDecoration
import com.teltavel.rsmc.item.removeDecoration
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.util.toIndexedList
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec

import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

class Untrimming(
    val type: RecipeType,
    val progress: Int,
    val successRate: Double
) : RecipeScript {

    companion object {
        /**
         * Only type is required; progress defaults to 5 and successRate to 1.0 when absent.
         */
        val CODEC: MapCodec<Untrimming> = mapCodec { it.group(
            fieldOfFor(codec(RecipeType.values()), Untrimming::type),
            optionalFor(Codec.INT, Untrimming::progress, 5),
            optionalFor(Codec.DOUBLE, Untrimming::successRate, 1.0)
        ).apply(it, ::Untrimming) }
    }
    override fun getResult(
        player: Player,
        items: List<ItemStack>,
        gridSize: Int
    ): RecipeResult? {
        if(items.size != 2) return null
        // Null means no match: the grid must hold exactly two stacks, and at least one of them
        // must be a chisel.
        if(items.none { it.`is`(ItemLibrary.chisel) }) return null

        // The trim is removed from a copy, so the stack in the grid is never passed to
        // removeDecoration.
        val trimmedItem = items.find { it.hasDecoration(DecorationLayer.TRIM) }?.copy() ?: return null
        val trimItem = trimmedItem.removeDecoration(DecorationLayer.TRIM)

        // If removeDecoration gives back null, only the stripped item is returned.
        return RecipeResult(listOfNotNull(trimmedItem, trimItem).toIndexedList(), progress, successRate)
    }
}
