/*
 * Draws a flat, patchy sheet of mist as the cloud layer: the runecrafting object passes every call
 * to a MistLayer with its own height, colour and alpha. Each frame, render lays a grid of square
 * cells around the camera, skips one cell in three by a fixed pattern and emits one quad per
 * remaining cell through SimpleSkyRenderer.vertex. It sets SimpleSkyRenderer.pose only for the
 * length of that drawing, so those vertices take the camera pose.
 */
package com.teltavel.rsmc.world.runecrafting

import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.BufferUploader
import com.mojang.blaze3d.vertex.DefaultVertexFormat
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.blaze3d.vertex.Tesselator
import com.mojang.blaze3d.vertex.VertexFormat
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.GameRenderer
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3
import net.minecraftforge.client.ICloudRenderHandler

/** The mist drifting below the altar platforms: a patchy pale sheet far beneath the player. */
object RunecraftingCloudRenderer : ICloudRenderHandler by MistLayer(24.0, 0xD8E0F0, 96)

/**
 * A sheet of mist at [height], made of square patches (some left open) that drift slowly with the time,
 * drawn around the camera in [rgb] with [alpha].
 */
class MistLayer(private val height: Double, private val rgb: Int, private val alpha: Int) : ICloudRenderHandler {

    override fun render(
        ticks: Int, partialTick: Float, poses: PoseStack, level: Level,
        minecraft: Minecraft, camX: Double, camY: Double, camZ: Double
    ) {
        // Time moves the grid along x, and adding camX makes it camera-relative: ticks 100,
        // partialTick 0.5 and camX 10 give 100.5 * 0.03 + 10 = 13.015.
        val drift = (ticks + partialTick) * DRIFT_SPEED + camX
        val y = height - camY
        RenderSystem.m_157427_(GameRenderer::m_172811_)
        RenderSystem.m_69478_()
        RenderSystem.m_69453_()
        SimpleSkyRenderer.pose = poses.m_85850_().m_85861_()
        val builder = Tesselator.m_85913_().m_85915_()
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_)
        // floorDiv keeps cell indices right below zero: a drift of -5 gives cell -1, not 0.
        val firstX = Math.floorDiv(drift.toInt(), CELL)
        val firstZ = Math.floorDiv(camZ.toInt(), CELL)
        for (i in -CELLS..CELLS) for (k in -CELLS..CELLS) {
            val cellX = firstX + i
            val cellZ = firstZ + k
            // Since 31 mod 3 is 1, every three cells in a row along x include exactly one gap, and
            // each gap stays with its cell as the grid drifts.
            if ((cellX * 31 + cellZ * 17).mod(3) == 0) continue
            val x = cellX * CELL - drift
            val z = cellZ * CELL - camZ
            for ((dx, dz) in listOf(0 to 0, CELL to 0, CELL to CELL, 0 to CELL)) {
                SimpleSkyRenderer.vertex(builder, Vec3(x + dx, y, z + dz), rgb, alpha)
            }
        }
        builder.m_85721_()
        BufferUploader.m_85761_(builder)
        // Cleared so later vertex calls outside a sky or mist render are not transformed by this
        // frame's pose.
        SimpleSkyRenderer.pose = null
        RenderSystem.m_69461_()
    }

    private companion object {
        const val CELL = 12
        const val CELLS = 8
        const val DRIFT_SPEED = 0.03
    }
}
