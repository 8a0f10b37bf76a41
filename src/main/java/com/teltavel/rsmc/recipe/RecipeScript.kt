/*
 * Defines the hooks a recipe script offers, each defaulting to null or doing nothing, so
 * implementers override only what they need. Wrapped routes the wrapper-based getResult and
 * mapItemValues to an InvocableScript by function name and decodes what getResult returns.
 */
package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.scripts.polyDecode
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

interface RecipeScript : BaseScript {
    /**
     * A null return means no result, and Wrapped does not override this overload.
     */
    fun getResult(player: Player, items: List<ItemStack>, gridSize: Int): RecipeResult? {
        return null
    }

    /**
     * @param player entity wrapping a [Player]
     * @param items List of [ItemWrapper] wrapping [ItemStacks][ItemStack]
     * @param gridSize size of the grid
     *
     * @return A [RecipeResult] if successful.
     */
    fun getResult(player: EntityWrapper, items: List<ItemWrapper>, gridSize: Int): RecipeResult? {
        return null
    }

    fun getResult(player: Player, inv: InventoryManager): RecipeResult? {
        return null
    }

    fun mapItemValues() {

    }

    fun getGuide(requirements: SkillRequirements, type: RecipeType, category: String): Guide? {
        return null
    }

    class Wrapped(override val script: InvocableScript) : RecipeScript, WrappedScript {
        override fun getResult(player: EntityWrapper, items: List<ItemWrapper>, gridSize: Int): RecipeResult? {
            // Only player and items are passed by name; gridSize is not forwarded to the script.
            val mappedValues = script.invokeWithList("getResult") {
                listOf(
                    "player" to player,
                    "items" to items
                )
            }

            // Because decoding goes through RecipeResult.CODEC, the script can set only output,
            // progress, success and count.
            return mappedValues.polyDecode(RecipeResult.CODEC)
        }

        override fun mapItemValues() {
            // Calls the script's function named mapValues with no arguments and discards its
            // return value.
            script.invokeWithList("mapValues") { listOf() }
        }
    }
}
