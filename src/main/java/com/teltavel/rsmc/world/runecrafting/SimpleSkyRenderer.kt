package com.teltavel.rsmc.world.runecrafting

import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.BufferBuilder
import com.mojang.blaze3d.vertex.BufferUploader
import com.mojang.blaze3d.vertex.DefaultVertexFormat
import com.mojang.blaze3d.vertex.Tesselator
import com.mojang.blaze3d.vertex.VertexFormat
import com.mojang.math.Matrix4f
import java.util.Random
import net.minecraft.client.renderer.GameRenderer
import net.minecraft.world.phys.Vec3
import net.minecraftforge.client.ISkyRenderHandler

/** The sky of the mod's levels: a dark dome around the camera, with or without a field of stars. */
object SimpleSkyRenderer {
    /**
     * Half the side of the sky box: its faces sit at ±100 on each axis, and the stars sit inside
     * them at 90.
     */
    private const val DISTANCE = 100.0
    private const val STAR_SIZE = 0.4
    private const val STAR_COUNT = 600
    private const val SKY = 0x0A0A14

    /** The camera pose of the sky or mist being drawn, or null outside of their renders. */
    internal var pose: Matrix4f? = null

    /**
     * pose holds the stack's matrix only while draw runs, and is cleared right after it.
     */
    val stars = ISkyRenderHandler { _, _, poseStack, _, _ -> pose = poseStack.m_85850_().m_85861_(); draw(true); pose = null }
    val noStars = ISkyRenderHandler { _, _, poseStack, _, _ -> pose = poseStack.m_85850_().m_85861_(); draw(false); pose = null }

    /** Where the stars are, the same every time: points on a sphere around the camera. */
    private val starDirections: List<Vec3> by lazy {
        // A fixed seed gives the same 600 directions on every run.
        val random = Random(10842L)
        List(STAR_COUNT) {
            Vec3(random.nextDouble() * 2 - 1, random.nextDouble() * 2 - 1, random.nextDouble() * 2 - 1).normalize()
        }
    }

    private fun draw(withStars: Boolean) {
        RenderSystem.m_157427_(GameRenderer::m_172811_)
        val builder = Tesselator.m_85913_().m_85915_()
        // QUADS takes vertices four at a time, so every face and every star must add exactly four.
        // The box goes first and the stars after it.
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_)
        // The six faces of a box around the camera
        for (axis in 0..2) for (sign in listOf(-1.0, 1.0)) {
            // The corners go round the square in order; a diagonal order would give a crossed
            // quad.
            val corners = listOf(-1.0 to -1.0, 1.0 to -1.0, 1.0 to 1.0, -1.0 to 1.0)
            for ((a, b) in corners) {
                val p = when (axis) {
                    0 -> Vec3(sign, a, b)
                    1 -> Vec3(a, sign, b)
                    else -> Vec3(a, b, sign)
                }
                vertex(builder, p.scale(DISTANCE), SKY, 255)
            }
        }
        if (withStars) starDirections.forEach { star(builder, it) }
        builder.m_85721_()
        BufferUploader.m_85761_(builder)
    }

    /** A small square facing the camera at the star's place. */
    private fun star(builder: BufferBuilder, direction: Vec3) {
        val center = direction.scale(DISTANCE * 0.9)
        // The reference axis must not lie near the star's direction, or the cross product comes
        // near zero before normalize. Above |y| 0.9 the X axis is used instead.
        val side = (if (kotlin.math.abs(direction.y) < 0.9) Vec3(0.0, 1.0, 0.0) else Vec3(1.0, 0.0, 0.0))
            .cross(direction).normalize().scale(STAR_SIZE)
        // side and up are both perpendicular to the direction, so the square, 0.8 across, faces
        // the camera.
        val up = direction.cross(side).normalize().scale(STAR_SIZE)
        vertex(builder, center.subtract(side).subtract(up), 0xFFFFFF, 200)
        vertex(builder, center.add(side).subtract(up), 0xFFFFFF, 200)
        vertex(builder, center.add(side).add(up), 0xFFFFFF, 200)
        vertex(builder, center.subtract(side).add(up), 0xFFFFFF, 200)
    }

    internal fun vertex(builder: BufferBuilder, p: Vec3, rgb: Int, alpha: Int) {
        // With pose null, the position goes to the builder as given.
        val start = pose?.let { builder.m_85982_(it, p.x.toFloat(), p.y.toFloat(), p.z.toFloat()) } ?: builder.m_5483_(p.x, p.y, p.z)
        // The colour is split into its bytes: 0xFFFFFF gives 255, 255, 255.
        start.m_6122_(rgb shr 16 and 0xFF, rgb shr 8 and 0xFF, rgb and 0xFF, alpha).m_5752_()
    }
}
