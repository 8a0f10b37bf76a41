package com.teltavel.rsmc.world.runecrafting.generate

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.levelgen.flat.FlatLayerInfo

/**
 * Builds the altar level of the rune [name]: its flat layers from y 0 up (around the middle), a platform of altar
 * stone from [offset] to the mirrored corner, the rune's altar in the [center] and return portals at [portals]
 * (relative to the center).
 */
open class AltarGenerator(val name: String, private val offset: BlockPos, private val portals: List<BlockPos>) {

    /** Where players arrive: beside the altar, on the platform. */
    val arrival: BlockPos get() = center.offset(2, 1, 2)

    /** The portal that takes players back. */
    protected open val portal: Block get() = ItemLibrary.ruinsReturnPortal

    /** The level's layers, bottom first: a floor of bedrock under the void around the platform. */
    open fun addLayers(layers: MutableList<FlatLayerInfo>) {
        layers.add(FlatLayerInfo(1, Blocks.f_50752_))
    }

    /** Builds the level; true when it is built. */
    open fun generate(level: ServerLevel): Boolean {
        layLayers(level)

        val stone = ItemLibrary.runeAltarStone.defaultBlockState()
        val y = center.y + offset.y
        for (x in offset.x..-offset.x) for (z in offset.z..-offset.z) {
            level.setBlock(BlockPos(center.x + x, y, center.z + z), stone, 2)
        }

        ItemLibrary.rune[name]?.let {
            pillar(level, center, y, stone)
            level.setBlock(center, it.altar.defaultBlockState(), 2)
        }
        portals.map(center::offset).forEach {
            pillar(level, it, y, stone)
            level.setBlock(it, portal.defaultBlockState(), 2)
        }
        return true
    }

    /** Fills the space between the platform (at [floor]) and what stands at [pos] above it. */
    private fun pillar(level: ServerLevel, pos: BlockPos, floor: Int, stone: BlockState) {
        for (y in floor + 1 until pos.y) level.setBlock(BlockPos(pos.x, y, pos.z), stone, 2)
    }

    private fun layLayers(level: ServerLevel) {
        val layers = mutableListOf<FlatLayerInfo>().also(::addLayers)
        var y = 0
        for (layer in layers) {
            val state = layer.blockState
            repeat(layer.height) {
                if (!state.isAir) {
                    for (x in -LAYER_RADIUS..LAYER_RADIUS) for (z in -LAYER_RADIUS..LAYER_RADIUS) {
                        level.setBlock(BlockPos(center.x + x, y, center.z + z), state, 2)
                    }
                }
                y++
            }
        }
    }

    companion object {
        /** The middle of every altar level, where its altar stands. */
        val center = BlockPos(0, 64, 0)

        private const val LAYER_RADIUS = 32
    }
}
