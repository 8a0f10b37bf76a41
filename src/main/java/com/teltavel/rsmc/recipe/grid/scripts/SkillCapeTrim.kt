/*
 * Gates a fixed grid recipe result on the player's skill levels and on a single matching item,
 * with a codec that reads the ingredient and the result.
 */
package com.teltavel.rsmc.recipe.grid.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

class SkillCapeTrim(
    private val untrimmed: Ingredient,
    private val result: RecipeResult,
) : RecipeScript {
    override fun getResult(
        player: Player,
        items: List<ItemStack>,
        gridSize: Int,
    ): RecipeResult? {
        val maxedCount = player.rsmc.skills.count { it.currentLevel >= 100 }
        // A player with fewer than two skills at level 100 or above gets null, meaning no match.
        if (maxedCount < 2) return null

        // singleOrNull gives null for zero or several non-empty stacks, so any extra item blocks
        // the recipe.
        return items.singleOrNull { !it.isEmpty }?.takeIf(untrimmed::matches)?.let { result }
    }

    companion object {
        val CODEC =
            mapCodec<SkillCapeTrim> {
                it.group(
                    Ingredient.CODEC.fieldOfFor(SkillCapeTrim::untrimmed),
                    RecipeResult.CODEC.fieldOfFor(SkillCapeTrim::result),
                ).apply(it, ::SkillCapeTrim)
            }
    }
}
