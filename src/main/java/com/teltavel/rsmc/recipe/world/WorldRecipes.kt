/*
 * Keeps an ordered registry of world recipes and tries them one by one when an item stack is used
 * at a block position. tryApply stops at the first recipe whose apply reports success, so
 * registration order sets priority; the init block registers the only recipe, a SimpleWorldRecipe
 * with no skill requirements pairing sand and a bucket with a bucket-of-sand result.
 */
package com.teltavel.rsmc.recipe.world

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Blocks
import com.teltavel.rsmc.skill.SkillRequirements

object WorldRecipes {
    private val recipes = mutableListOf<WorldRecipe>()
    private fun addRecipe(recipe: WorldRecipe) {
        recipes.add(recipe)
    }

    /**
     * Returns false when no recipe matches, which is also the result while the list is empty.
     */
    fun tryApply(world: Level, pos: BlockPos, stack: ItemStack, player: Player): Boolean {
        for (recipe in recipes) {
            if (recipe.apply(world, pos, stack, player)) {
                return true
            }
        }
        return false
    }

    init {
        addRecipe(
            SimpleWorldRecipe(
                SkillRequirements.empty,
                Blocks.SAND,
                Items.BUCKET,
                arrayOf(Items.BUCKET.stack()),
                { arrayOf(ItemLibrary.bucketOfSand.stack()) }
            )
        )
    }
}
