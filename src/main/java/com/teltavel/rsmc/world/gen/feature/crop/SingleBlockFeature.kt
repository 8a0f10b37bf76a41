package com.teltavel.rsmc.world.gen.feature.crop

import com.teltavel.rsmc.world.BlockGenerator
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.world.level.WorldGenLevel
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

/** A single plant (a crop, a herb): in the wild on free ground where it can stand; grown from a patch in its place. */
class SingleBlockFeature(private val state: BlockState) :
    Feature<NoneFeatureConfiguration>(NoneFeatureConfiguration.CODEC), BlockGenerator {

    override fun place(context: FeaturePlaceContext<NoneFeatureConfiguration>): Boolean {
        val level = context.level()
        val origin = context.origin()
        if (!level.getBlockState(origin).isAir || !state.canSurvive(level, origin)) return false
        generate(level, context.random(), origin)
        return true
    }

    override fun generate(level: WorldGenLevel, random: Random, origin: BlockPos) {
        level.setBlock(origin, state, 2)
    }
}
