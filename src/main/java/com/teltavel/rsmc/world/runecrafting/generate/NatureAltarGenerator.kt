/*
 * Decorates the nature altar area around a ground level two blocks below AltarGenerator.center. It
 * scatters 720 trees, where roughly nine in ten use the common wood feature and the rest use oak.
 * It then places 60 single stone blocks and cuts a rectangular water pond with the air above it
 * cleared. addLayers appends four flat layers beneath. All positions come from randomOffset, which
 * takes a random direction and a distance between a minimum and a maximum.
 */
package com.teltavel.rsmc.world.runecrafting.generate

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.BlockGenerator
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.asKotlinRandom
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.levelgen.flat.FlatLayerInfo

object NatureAltarGenerator : AltarGeneratorWithAdditional(
    "nature",
    BlockPos(-11, -2, -11),
    listOf(BlockPos(0, 0, 7))
) {
    private const val MINIMUM_OFFSET = 15
    private const val MAXIMUM_OFFSET = 128

    private const val GROUND_OFFSET = -3

    override fun generateAdditional(world: ServerLevel) {
        val random = world.f_46441_.asKotlinRandom()
        val ground = AltarGenerator.center.m_142082_(0, -2, 0)

        val trees = 720
        repeat(trees) {
            // nextInt(10) is nonzero nine times in ten.
            val tree =
                if (random.nextInt(10) != 0) ItemLibrary.wood.common.feature
                else ItemLibrary.wood.oak.feature

            (tree.feature.get() as BlockGenerator)
                .generate(world, world.f_46441_, ground.randomOffset(random))
        }


        val stone = Blocks.f_50079_.m_49966_()
        val rocks = 60
        repeat(rocks) {
            val pos = ground.randomOffset(random, 64)
            world.m_7731_(pos, stone, 2)
        }

        val water = Blocks.f_49990_.m_49966_()

        val air = Blocks.f_50016_.m_49966_()
        // The half-widths are 3 or 4, so the pond is 7 or 9 blocks per side, e.g. ir=3 and jr=4
        // give 7×9.
        val ir = random.nextInt(3,5)
        val jr = random.nextInt(3,5)
        // max comes before min in randomOffset, so this call places the pond 20 to 31 from the
        // center.
        val waterCenter = ground.randomOffset(random, 32, 20).m_7495_()

        // Pond surface with the space above it cleared
        for (i in -ir..ir) for (j in -jr..jr) {
            val pos = waterCenter.m_142082_(i, 0, j)
            world.m_7731_(pos, water, 2)
            // Clears 20 blocks above each pond cell, removing any trees or stones placed there
            // earlier in this method.
            for (y in 1 until 21) world.m_7731_(pos.m_142082_(0, y, 0), air, 2)
        }



    }

    override fun addLayers(layers: MutableList<FlatLayerInfo>) {
        // Layers are appended in order, with thicknesses 1, 57, 3 and 1, for 62 blocks in total.
        layers.add(FlatLayerInfo(1, Blocks.f_50752_))
        layers.add(FlatLayerInfo(57, Blocks.f_50069_))
        layers.add(FlatLayerInfo(3, Blocks.f_50493_))
        layers.add(FlatLayerInfo(1, Blocks.f_50440_))
    }

    /**
     * The defaults give distances of 15 to 127, because the maximum is exclusive.
     */
    private fun BlockPos.randomOffset(rand: kotlin.random.Random, max: Int = MAXIMUM_OFFSET, min: Int = MINIMUM_OFFSET): BlockPos {
        val azimuth: Double = rand.nextDouble() * 2 * Math.PI
        val size = rand.nextInt(min, max)
        val x: Double = size * cos(azimuth)
        val z: Double = size * sin(azimuth)
        val pos: BlockPos = m_142082_(x.toInt(), 0, z.toInt())
        return pos
    }
}
