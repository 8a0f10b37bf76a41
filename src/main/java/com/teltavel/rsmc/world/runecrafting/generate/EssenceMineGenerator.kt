package com.teltavel.rsmc.world.runecrafting.generate

import com.teltavel.rsmc.library.item.ItemLibrary
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.asKotlinRandom
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.block.Block

/** The rune essence mine: a platform with rocks of essence all around it and the portal back. */
object EssenceMineGenerator : AltarGeneratorWithAdditional(
    "essence",
    BlockPos(-16, -1, -16),
    listOf(BlockPos(0, 0, -3))
) {
    private const val ROCKS = 12
    private const val ROCK_DISTANCE = 11

    override val portal: Block get() = ItemLibrary.runeEssenceReturnPortal

    override fun generateAdditional(world: ServerLevel) {
        val random = world.random.asKotlinRandom()
        val ore = ItemLibrary.essenceOre.defaultBlockState()
        repeat(ROCKS) {
            val angle = it * 2 * Math.PI / ROCKS
            val rock = AltarGenerator.center.offset((ROCK_DISTANCE * cos(angle)).toInt(), 0, (ROCK_DISTANCE * sin(angle)).toInt())
            // A small heap of essence, two high in the middle
            for (x in -1..1) for (z in -1..1) {
                if (x != 0 && z != 0 && random.nextBoolean()) continue
                world.setBlock(rock.offset(x, 0, z), ore, 2)
            }
            world.setBlock(rock.above(), ore, 2)
        }
    }
}
