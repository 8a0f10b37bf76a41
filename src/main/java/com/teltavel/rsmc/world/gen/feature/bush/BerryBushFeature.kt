/*
 * Places a berry bush: place checks the spot and then calls generate, which is the BlockGenerator
 * entry and skips that check. The origin block is always set, while the optional top and side
 * blocks only fill air.
 */
package com.teltavel.rsmc.world.gen.feature.bush

import com.teltavel.rsmc.world.BlockGenerator
import com.teltavel.rsmc.world.setIfAir
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.world.level.WorldGenLevel
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

/** A berry bush of the [bush] leaves: a block on the ground, sometimes grown a block up or out to a side. */
class BerryBushFeature(private val bush: BlockState) :
    Feature<NoneFeatureConfiguration>(NoneFeatureConfiguration.CODEC), BlockGenerator {

    override fun place(context: FeaturePlaceContext<NoneFeatureConfiguration>): Boolean {
        val level = context.level()
        val origin = context.origin()
        // Only an air block over solid ground takes a bush; false reports that nothing was placed.
        if (!level.getBlockState(origin).isAir || !level.getBlockState(origin.below()).material.isSolid) return false
        generate(level, context.random(), origin)
        return true
    }

    override fun generate(level: WorldGenLevel, random: Random, origin: BlockPos) {
        level.setBlock(origin, bush, 2)
        // Half the time a second block goes on top.
        if (random.nextBoolean()) level.setIfAir(origin.above(), bush)
        val side = SIDES[random.nextInt(SIDES.size)]
        // A side block needs a one-in-three roll and solid ground below that side; the side is
        // drawn before the roll either way.
        if (random.nextInt(3) == 0 && level.getBlockState(origin.relative(side).below()).material.isSolid) {
            level.setIfAir(origin.relative(side), bush)
        }
    }

    private companion object {
        val SIDES = listOf(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST)
    }
}
