/*
 * Draws a banner's cloth as one flat quad per layer: the base texture first, then each pattern
 * texture in order, each tinted with its dye colour. The turn comes from the wall facing or the
 * standing rotation, and every corner is turned about the block's vertical centre line. Each layer
 * sits 0.001 further along z than the one before, so the layers keep distinct depths.
 */
package com.teltavel.rsmc.block.tileentity.render

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.block.BannerBlock
import com.teltavel.rsmc.block.WallBannerBlock
import com.teltavel.rsmc.block.tileentity.BannerBlockEntity
import com.teltavel.rsmc.util.rsmcRL
import kotlin.math.cos
import kotlin.math.sin
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.RenderType
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider
import net.minecraft.world.level.block.state.properties.BlockStateProperties

/** Draws a banner's cloth: the base colour, then each pattern in its colour, on a quad turned as the banner stands. */
class RSMCBannerRenderer(context: BlockEntityRendererProvider.Context) : BlockEntityRenderer<BannerBlockEntity> {

    override fun render(
        blockEntity: BannerBlockEntity,
        partialTick: Float,
        poses: PoseStack,
        bufferSource: MultiBufferSource,
        packedLight: Int,
        packedOverlay: Int
    ) {
        val state = blockEntity.blockState
        val wall = state.block is WallBannerBlock
        // For a standing banner, ROTATION counts steps of 22.5 degrees; a rotation of 4 gives 90
        // degrees.
        val angle = Math.toRadians(
            if (wall) state.getValue(BlockStateProperties.f_61374_).toYRot().toDouble()
            else state.getValue(BannerBlock.ROTATION) * 22.5
        )
        // The cloth hangs from the wall, or from the pole's crossbar a little above the block
        val (bottom, depth) = if (wall) -0.7 to 0.45 else 0.3 to 0.0

        // The base comes first, so it gets index 0 and the patterns stack over it in their saved
        // order.
        val layers = listOf(BASE to blockEntity.baseColor) + blockEntity.patterns.map { (pattern, color) -> pattern.filename to color }
        val pose = poses.last()
        layers.forEachIndexed { index, (texture, color) ->
            val buffer = bufferSource.getBuffer(RenderType.entityTranslucent(rsmcRL("entity/banner/$texture")))
            // Clamped into 0..15, so an out-of-range id draws with the nearest end of the table
            // instead of throwing.
            val rgb = DYE_COLORS[color.coerceIn(DYE_COLORS.indices)]
            // For example, on a standing banner the third layer (index 2) gets z = -0.002 before
            // it is turned.
            val z = depth - index * 0.001
            for ((x, y) in CORNERS) {
                // Turns (x, z) about the vertical axis; at 90 degrees, the corner x = 0.5, z = 0
                // goes to cx = 0, cz = 0.5.
                val cx = x * cos(angle) - z * sin(angle)
                val cz = x * sin(angle) + z * cos(angle)
                // U runs 0..1 across the cloth and v = 1 - y, so the top of the cloth takes v = 0.
                // Colour is split into its red, green and blue bytes with alpha fixed at 255, and
                // the normal is the turned +z.
                buffer.m_85982_(pose.pose(), (0.5 + cx).toFloat(), (bottom + y * HEIGHT).toFloat(), (0.5 + cz).toFloat())
                    .m_6122_(rgb shr 16 and 0xFF, rgb shr 8 and 0xFF, rgb and 0xFF, 255)
                    .m_7421_((x + 0.5).toFloat(), (1.0 - y).toFloat())
                    .m_86008_(packedOverlay)
                    .m_85969_(packedLight)
                    .m_85977_(pose.normal(), (-sin(angle)).toFloat(), 0f, cos(angle).toFloat())
                buffer.m_5752_()
            }
        }
    }

    private companion object {
        const val BASE = "base"
        /**
         * A standing cloth spans y 0.3 to 2.0, and a wall cloth spans -0.7 to 1.0.
         */
        const val HEIGHT = 1.7
        /**
         * In cloth units: bottom-left, bottom-right, top-right, top-left, with x centred on 0.
         */
        val CORNERS = listOf(-0.5 to 0.0, 0.5 to 0.0, 0.5 to 1.0, -0.5 to 1.0)

        /** The colours of the sixteen dyes, by dye id. */
        val DYE_COLORS = intArrayOf(
            0xF9FFFE, 0xF9801D, 0xC74EBD, 0x3AB3DA, 0xFED83D, 0x80C71F, 0xF38BAA, 0x474F52,
            0x9D9D97, 0x169C9C, 0x8932B8, 0x3C44AA, 0x835432, 0x5E7C16, 0xB02E26, 0x1D1D21
        )
    }
}
