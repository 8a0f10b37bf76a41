package com.teltavel.rsmc.recipe.fishing

import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.skill.Skills
import net.minecraft.core.BlockPos
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

/**
 * Data manager for [FishingRecipe]s.
 */
object FishingRecipes : DataManager<FishingRecipe>(FishingRecipe.CODEC, listOf("fishing")) {

    override val dependencies: List<DataManager<out PluginObject>> = listOf(ItemVariants, Skills)

    /**
     * Get all fishing catches for the tool in [stack] fishing in the block at the given [pos]. <br></br>
     * The [pos] parameter should be the block position of the fluid you wish to fish in.
     *
     * @param world The world the fishing is taking place in
     * @param pos The position of the fluid block you wish to fish in
     * @param stack The fishing tool that will be used
     * @return a list of all the possible catches for that combination
     */
    fun getCatchesFor(world: Level, pos: BlockPos, stack: ItemStack): List<FishingRecipe> {
        val tool = stack.item
        val source = world.getBlockState(pos).block
        val biome = world.getBiome(pos)
        return filter { it.tool == tool && it.source == source && it.biomeGroup.check(biome) }
    }
}
