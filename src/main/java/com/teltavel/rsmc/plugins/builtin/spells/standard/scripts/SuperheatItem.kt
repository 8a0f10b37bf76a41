/*
 * A spell that runs the first listed recipe the player can both access and make from their
 * inventory. Recipe ids are tried in list order, and the first match is applied to the player's
 * inventory. Each failing path sends the player a message and returns false.
 */
package com.teltavel.rsmc.plugins.builtin.spells.standard.scripts

import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.item.sendFailure
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.recipe.CraftingResult
import com.teltavel.rsmc.recipe.grid.Recipes
import com.teltavel.rsmc.scripting.wrapped
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.text
import com.mojang.serialization.Codec

class SuperheatItem(val recipes: IndexedList<String>) : SpellScript {

    override fun onSpellCast(context: SpellContext): Boolean {
        // Only players can cast this, and a non-player caster fails with no message.
        val player = context.player ?: return false
        val inv = PlayerInventoryManager(player)
        val wrappedPlayer = player.wrapped
        var result: CraftingResult? = null
        for (id in recipes) {
            // Unknown ids and recipes the player cannot access are skipped.
            val recipe = Recipes[id]?.takeIf { it.canAccess(player, wrappedPlayer) } ?: continue
            // A null result means this recipe cannot be made from the current inventory, so the
            // loop moves on to the next id.
            val output = recipe.getResult(player, inv)?.let { CraftingResult(recipe.requirements, recipe.recipeType, it) } ?: continue
            result = output
            break
        }
        if(result == null) {
            player.sendFailure(CANT_SMELT)
            return false
        }

        // A successful use ends the cast with true, while a false result falls through to the
        // PREVENTS message.
        result.use(player, player.inventory).also { if(it) return it }

        player.sendFailure(PREVENTS)
        return false
    }

    companion object {

        /**
         * Decoded from a single value that holds the list of recipe id strings.
         */
        val CODEC = indexedList(Codec.STRING).singleValue(
            ::SuperheatItem,
            SuperheatItem::recipes
        )

        private val PREVENTS = text("Something prevents you from doing that...")

        private val CANT_SMELT = text("You aren't carrying anything that can be smelted!")
    }
}
