/*
 * Holds all decoded hunter traps, listing item variants, skills and drop tables as dependencies,
 * and looks up the traps usable at a world position.
 */
package com.teltavel.rsmc.skill.hunter

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.skill.Skills
import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level

object HunterTraps : DataManager<HunterTrap>(HunterTrap.CODEC) {

    override val dependencies: List<DataManager<out PluginObject>> = listOf(ItemVariants, Skills, DropTables)

    /**
     * Keeps traps whose type matches and whose biome list contains the biome at pos; a trap with
     * an empty biome list never matches.
     */
    fun getTrapsFor(trapTrap: HunterTrapType, world: Level, pos: BlockPos): List<HunterTrap> {
        val biome = world.getBiome(pos)
        return filter { it.trapType == trapTrap && it.biomes.any { key -> biome.`is`(key) } }
    }
}
