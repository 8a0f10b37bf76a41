/*
 * Notes the item in slot 1 using magic notepaper from slot 0. It notes as many items as there are
 * notepaper sheets, up to the size of the item stack. The craft-time effect is handed to
 * NotepaperCombinationGetResultClosure.
 */
package com.teltavel.rsmc.recipe.combine.scripts

import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.util.indexedListOf
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

object NotepaperCombination : RecipeScript {
    override fun getResult(player: Player, items: List<ItemStack>, gridSize: Int): RecipeResult? {
        val active = items[0]
        if (!active.`is`(ItemLibrary.magicNotepaper)) return null
        val passive = items[1]
        // Only items that stack to at most 64 are accepted.
        if (passive.maxStackSize > 64) return null
        // With 10 notepaper and 30 items, only 10 items are noted.
        val stackCount = minOf(active.count, passive.count)
        val noted = indexedListOf(ItemBanknote.tryNote(passive, stackCount))
        val onCraft = NotepaperCombinationGetResultClosure(active, stackCount, passive)
        return RecipeResult(noted) { craftingPlayer, container -> onCraft(craftingPlayer, container) }
    }
}
