/*
 * Sets the seaweed plant block: place first checks the fluid at the origin and the solid ground
 * below it, while generate, the BlockGenerator entry, checks nothing and ignores the random
 * source.
 */
package com.teltavel.rsmc.world.gen.feature.crop

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.BlockGenerator
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.tags.FluidTags
import net.minecraft.world.level.WorldGenLevel
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

/** Seaweed: in the wild on a solid bed under water; grown from a patch in its place. */
object SeaweedFeature : Feature<NoneFeatureConfiguration>(NoneFeatureConfiguration.CODEC), BlockGenerator {

    override fun place(context: FeaturePlaceContext<NoneFeatureConfiguration>): Boolean {
        val level = context.level()
        val origin = context.origin()
        // The fluid held in the block is tested rather than the block itself, so any block holding
        // that fluid passes too.
        if (!level.getBlockState(origin).fluidState.`is`(FluidTags.f_13131_)) return false
        if (!level.getBlockState(origin.below()).material.isSolid) return false
        generate(level, context.random(), origin)
        return true
    }

    override fun generate(level: WorldGenLevel, random: Random, origin: BlockPos) {
        // Whatever is at the origin is replaced; flag 2 sends the change to clients.
        level.setBlock(origin, ItemLibrary.seaweed.plant.defaultBlockState(), 2)
    }
}
