package com.teltavel.rsmc.block.behavior

import com.teltavel.rsmc.particle.ParticleSplatOption
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState

/** Sparks some woods give off: one in [chance] animate ticks, a speck of one of the [colors] (RGB) drifts up from the block. */
class WoodParticles(private val chance: Int, private val colors: List<Int>) : BlockAnimateTick {

    private val particles = colors.map {
        ParticleSplatOption((it shr 16 and 0xFF) / 255f, (it shr 8 and 0xFF) / 255f, (it and 0xFF) / 255f, 0.08f)
    }

    override fun animateTick(state: BlockState, level: Level, pos: BlockPos, random: Random) {
        if (particles.isEmpty() || random.nextInt(chance) != 0) return
        level.addParticle(
            particles[random.nextInt(particles.size)],
            pos.x + random.nextDouble(), pos.y + 1.0, pos.z + random.nextDouble(),
            0.0, 0.02, 0.0
        )
    }

    companion object {
        /** No sparks. */
        val empty = WoodParticles(1, emptyList())
    }
}

/** The blue and violet sparks of magic wood. */
val MAGIC_PARTICLES = WoodParticles(4, listOf(0x3F6FE8, 0x8A3AE8, 0xA8D8FF))
