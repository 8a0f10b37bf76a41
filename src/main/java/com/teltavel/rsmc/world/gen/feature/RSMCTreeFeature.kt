/*
 * Base for tree features that place a trunk and leaves around a chosen height. place rolls the
 * height and checks that the ground can hold a plant of that height and that the origin is air. It
 * then sets dirt below the origin and calls the subclass's four-argument generate. Subclasses draw
 * the tree with the trunk and leaf helpers, which use the block states fixed at construction.
 */
package com.teltavel.rsmc.world.gen.feature

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.BlockGenerator
import com.teltavel.rsmc.world.canSustainPlant
import com.teltavel.rsmc.world.setIfAir

import java.util.Random

import net.minecraft.core.BlockPos
import net.minecraft.world.level.WorldGenLevel
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.LeavesBlock
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import net.minecraftforge.common.IPlantable

abstract class RSMCTreeFeature(
    trunkBlock: Block,
    leafBlock: Block,
    replant: Boolean = true
) : Feature<NoneFeatureConfiguration>(NoneFeatureConfiguration.CODEC), BlockGenerator {
    private val trunk = trunkBlock.defaultBlockState()
    /**
     * Leaves start at distance 1, the value for leaves touching a log.
     */
    private val leaf = leafBlock.defaultBlockState().setValue(LeavesBlock.DISTANCE, 1)

    constructor(wood: WoodItemKit) : this(wood.log, wood.leaves)
    /**
     * Builds a tree with the shared log, the given leaves and replant set to false.
     */
    constructor(leaf: Block) : this(ItemLibrary.log, leaf, false)

    fun WorldGenLevel.trunk(pos: BlockPos, setup: (BlockState) -> BlockState = { it }) {
        // Clears whatever is at pos before placing the log, so trunks can cut through existing
        // blocks.
        removeBlock(pos, false)
        setBlock(pos, setup(trunk), 2)
    }

    fun WorldGenLevel.leaf(pos: BlockPos) {
        setIfAir(pos, leaf)
    }

    /**
     * The extension and the member forms compile to the same JVM signature, so the member needs
     * another JVM name.
     */
    @JvmName("trunkIn")
    fun trunk(world: WorldGenLevel, pos: BlockPos, setup: BlockState.() -> BlockState = { this }) = world.trunk(pos, setup)

    @JvmName("leafIn")
    fun leaf(world: WorldGenLevel, pos: BlockPos) = world.leaf(pos)

    override fun place(context: FeaturePlaceContext<NoneFeatureConfiguration>): Boolean {
        val level = context.level()
        val origin = context.origin()
        val random = context.random()
        val height = getHeight(random)

        // Height is rolled first because the soil check takes it into account, using a dead bush
        // as the plant being tested.
        if (!canSustainPlant(level, origin.below(), Blocks.DEAD_BUSH as IPlantable, height)) {
            return false
        }

        if (!level.getBlockState(origin).isAir) {
            return false
        }

        // Replaces the block under the origin with dirt after both checks pass.
        level.setBlock(origin.below(), Blocks.DIRT.defaultBlockState(), 2)

        generate(level, random, origin, height)

        return true
    }

    abstract fun getHeight(rand: Random): Int

    /**
     * When the tree is placed through BlockGenerator, a fresh height is rolled and no soil or air
     * checks run.
     */
    override fun generate(level: WorldGenLevel, random: Random, origin: BlockPos) {
        generate(level, random, origin, getHeight(random))
    }

    abstract fun generate(world: WorldGenLevel, random: Random, origin: BlockPos, height: Int)
}
