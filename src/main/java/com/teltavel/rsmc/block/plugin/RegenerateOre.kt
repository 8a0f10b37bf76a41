/*
 * Ore regeneration script: OrePositionFinder picks the furthest connected ore. That spot becomes
 * an empty-ore block, and the clicked block is restored if it differs. The empty ore's rock type
 * is either configured or chosen from the dimension and height. Its block entity is then given a
 * regrowth time. The codec reads a long tick count and an optional rock type.
 */
package com.teltavel.rsmc.block.plugin

import com.teltavel.rsmc.block.BlockEmptyOre
import com.teltavel.rsmc.block.RockType
import com.teltavel.rsmc.block.plugin.positioning.OrePositionFinder
import com.teltavel.rsmc.block.tileentity.BlockEntityEmptyOre
import com.teltavel.rsmc.codec.codec
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.codec.nullableFor
import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.library.item.ItemLibrary
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState

class RegenerateOre(
    val ticks: Long,
    rock: RockType? = null
) : BlockRegeneratorScript {
    private val rockType = rock

    companion object {
        val CODEC: MapCodec<RegenerateOre> = mapCodec {
            it.group(
                Codec.LONG.fieldOfFor(RegenerateOre::ticks),
                codec(RockType.values()).nullableFor(RegenerateOre::rockType),
            ).apply(it) { ticks, rockType -> RegenerateOre(ticks, rockType.getOrNull()) }
        }
    }

    override fun getFurthestPosition(state: BlockState, level: Level, pos: BlockPos): BlockPos =
        OrePositionFinder.getFurthestPosition(state, level, pos)

    override fun replaceConnectedBlocks(state: BlockState, level: Level, pos: BlockPos, breakPos: BlockPos) {
        // The comparison is by reference identity. When the broken position is a different object,
        // the original state is put back at pos, so only breakPos turns into empty ore. Flag 2
        // sends the change to clients.
        if (breakPos !== pos) level.setBlock(pos, state, 2)

        // Without a configured rock, the Nether gives netherrack and the End gives end stone.
        // Elsewhere y 4 or below gives deepslate, e.g. y=4 gives deepslate and y=5 gives stone.
        val rock = rockType ?: when {
            level.dimension() === Level.NETHER -> RockType.NETHERRACK
            level.dimension() === Level.END -> RockType.END_STONE
            pos.y <= 4 -> RockType.DEEPSLATE
            else -> RockType.STONE
        }
        // The new block entity, if it is a BlockEntityEmptyOre, is initialised with game time plus
        // ticks and the original state. Otherwise it is skipped.
        level.setBlock(
            breakPos,
            ItemLibrary.emptyOre.defaultBlockState().setValue(BlockEmptyOre.ROCK_TYPE, rock),
            2
        )
        (level.getBlockEntity(breakPos) as? BlockEntityEmptyOre)?.init(level.gameTime + ticks, state)
    }
}
