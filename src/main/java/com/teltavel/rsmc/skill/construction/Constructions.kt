/*
 * Keeps construction data for each block and looks it up from items. Entries are registered
 * through addConstruction, which builds a ConstructionData and passes it to set keyed by the
 * block. After loading, postLoad fills a block-to-data cache that find reads and clearExtra
 * empties, so find returns null until postLoad has run.
 */
package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.plugins.api.data.BlockDataManager
import com.teltavel.rsmc.plugins.block
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.toIndexedList

import net.minecraft.world.item.BlockItem
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.block.Block

object Constructions : BlockDataManager<ConstructionData>(ConstructionData.CODEC, listOf("construction")) {

    /**
     * Filled only in postLoad: blocks that are entries' own keys go in first, then additional
     * blocks fill any gaps.
     */
    private val cachedBlocks = mutableMapOf<Block, ConstructionData>()

    override val dependencies = listOf(Skills)

    /**
     * The member extension below compiles to the same JVM signature, with the block as first
     * parameter, so this name keeps the two apart.
     */
    @JvmName("addConstructionOf")
    fun addConstruction(block: Block, level: Int, xp: Double, category: String, nailPower: Int, prefab: Boolean, craftTime: Int = 10, additionalBlocks: List<Block> = emptyList()) =
        block.addConstruction(level, xp, category, nailPower, prefab, craftTime, additionalBlocks)

    /**
     * The level and xp go into the skill requirements, and the category string becomes a
     * translation key suffix.
     */
    fun Block.addConstruction(
        level: Int,
        xp: Double,
        category: String,
        nailPower: Int,
        prefab: Boolean,
        craftTime: Int = 10,
        additionalBlocks: List<Block> = emptyList(),
    ) {
        set(
            this,
            ConstructionData(
                SkillRequirements(ConstructionsAddConstructionClosure(level, xp)),
                nailPower,
                prefab,
                craftTime,
                "guide.construction.category.$category",
                additionalBlocks.toIndexedList(),
            ),
        )
    }

    fun find(item: ItemLike): ConstructionData? {
        // Gives null for items that are not block items, and for blocks absent from the cache.
        return (item.asItem() as? BlockItem)?.block?.let { cachedBlocks[it] }
    }

    override fun postLoad() {
        entries.forEach { (key, data) ->
            key.block?.let { cachedBlocks[it] = data }
        }

        // additional blocks only map to a construction if nothing else claimed them
        for (data in this) {
            // If two constructions list the same extra block, the one iterated first keeps it.
            for (block in data.additionalBlocks) {
                if (!cachedBlocks.containsKey(block)) {
                    cachedBlocks[block] = data
                }
            }
        }
    }

    override fun clearExtra() {
        cachedBlocks.clear()
    }

}
