/*
 * A small floating block that turns its 0xRRGGBB colour into a ParticleSplatOption once. From
 * m_7100_, it emits two of those sparks around its centre on each call.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.particle.ParticleSplatOption
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.shapes.CollisionContext
import net.minecraft.world.phys.shapes.VoxelShape

/** A floating wisp of a rune's energy, shedding sparks of its [color]. */
class BlockRuneWisp(properties: BlockBehaviour.Properties, color: Int) : Block(properties) {

    /**
     * Each channel is shifted out, masked to a byte and scaled to 0..1: 0x3AA0B0 gives 58/255 ≈
     * 0.23, 160/255 ≈ 0.63 and 176/255 ≈ 0.69.
     */
    private val spark = ParticleSplatOption(
        (color shr 16 and 0xFF) / 255f, (color shr 8 and 0xFF) / 255f, (color and 0xFF) / 255f, 0.1f
    )

    override fun m_7100_(state: BlockState, level: Level, pos: BlockPos, random: Random) {
        repeat(2) {
            // Sparks start in the middle half of the block (0.25 to 0.75 on each axis), rise at
            // 0.03 and drift sideways by at most 0.025.
            level.addParticle(
                spark,
                pos.x + 0.25 + random.nextDouble() * 0.5, pos.y + 0.25 + random.nextDouble() * 0.5, pos.z + 0.25 + random.nextDouble() * 0.5,
                (random.nextDouble() - 0.5) * 0.05, 0.03, (random.nextDouble() - 0.5) * 0.05
            )
        }
    }

    override fun m_5940_(state: BlockState, level: BlockGetter, pos: BlockPos, context: CollisionContext): VoxelShape = SHAPE

    private companion object {
        val SHAPE: VoxelShape = m_49796_(5.0, 5.0, 5.0, 11.0, 11.0, 11.0)
    }
}
