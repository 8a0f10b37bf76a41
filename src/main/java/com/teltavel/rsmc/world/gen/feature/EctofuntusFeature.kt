/*
 * Places the ectofuntus structure only after checking every cell of a 3x3 footprint. Each cell
 * must be free of liquid and of solid blocks that can't be replaced, and must have solid ground
 * beneath it.
 */
package com.teltavel.rsmc.world.gen.feature

import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.core.Direction
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

object EctofuntusFeature : Feature<NoneFeatureConfiguration>(NoneFeatureConfiguration.CODEC) {
    override fun place(context: FeaturePlaceContext<NoneFeatureConfiguration>): Boolean {
        val level = context.level()
        val origin = context.origin()

        for (i in -1..1) {
            for (k in -1..1) {
                val bpos = origin.offset(i, 0, k)
                val state = level.getBlockState(bpos).material

                // A single blocked cell cancels the whole feature before anything is placed, so a
                // structure is never left half built.
                if ((state.isSolid && !state.isReplaceable) || state.isLiquid) {
                    return false
                }

                if (!level.getBlockState(bpos.below()).material.isSolid) {
                    return false
                }
            }
        }

        val ecto = ItemLibrary.ectofuntusBlock.defaultBlockState()

        for (i in -1..1) {
            for (k in -1..1) {
                val bpos = origin.offset(i, 0, k)
                // Flag 2 sends the change to clients without neighbour block updates.
                level.setBlock(bpos, ecto, 2)
            }
        }

        // A two-block column rises from the centre of the base.
        level.setBlock(origin.above(1), ecto, 2)
        level.setBlock(origin.above(2), ecto, 2)

        val spot = origin.above(3)

        // Places only the four horizontal neighbours at height 3, leaving the centre empty and
        // forming a ring around the column's top.
        Direction.values().filter { it.axis.isHorizontal }.forEach {
            level.setBlock(spot.relative(it), ecto, 2)
        }

        // A cap sits above the empty centre at height 4.
        level.setBlock(origin.above(4), ecto, 2)

        return true
    }
}
