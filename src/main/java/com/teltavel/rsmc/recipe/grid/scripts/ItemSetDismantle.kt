/*
 * Turns one item-set stack back into its component items. The grid must hold a single non-empty
 * stack whose m_41720_ is ItemLibrary.itemSet, and its m_41783_ tag must supply a name under
 * "setName". ItemSets[name] then provides the items, which are output as an indexed list, and any
 * failed step returns null.
 */
package com.teltavel.rsmc.recipe.grid.scripts

import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.item.plugin.sets.ItemSets
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.util.toIndexedList
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

class ItemSetDismantle(val progress: Int) : RecipeScript {
    override fun getResult(player: Player, items: List<ItemStack>, gridSize: Int): RecipeResult? {
        val nonEmpty = items.filter { !it.isEmpty }
        // An empty grid, or two or more stacks, gives no result.
        if (nonEmpty.size != 1) {
            return null
        }

        val item = nonEmpty.first().takeIf { it.m_41720_() == ItemLibrary.itemSet } ?: return null
        val tag = item.m_41783_() ?: return null
        val name = tag.m_128461_("setName") ?: return null
        // An unknown set name yields null rather than an empty output.
        val set = ItemSets[name] ?: return null

        return RecipeResult(
            output = set.items.toIndexedList(),
            progress = progress
        )
    }

    companion object {
        val CODEC: MapCodec<ItemSetDismantle> = mapCodec {
            // progress defaults to 80 when absent.
            it.group(
                Codec.INT.optionalFor(ItemSetDismantle::progress, 80)
            ).apply(it, ::ItemSetDismantle)
        }
    }
}
