package com.teltavel.rsmc.util

import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.math.Matrix4f
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.Font
import net.minecraft.client.gui.GuiComponent
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceLocation
import net.minecraftforge.client.gui.GuiUtils
import kotlin.math.min

/** Where a text stands to its x: starting there, centred on it, or ending there. */
@Suppress("EnumEntryName")
enum class Align(private val share: Float) {
    left(0f), center(0.5f), right(1f);

    fun offset(width: Int) = width * share
}

/** How a text is drawn: plain, or with a shadow. */
@Suppress("EnumEntryName")
enum class DrawType {
    plain, shadow;

    fun draw(font: Font, poses: PoseStack, text: Component, x: Float, y: Float, color: Int) {
        if (this == shadow) font.drawShadow(poses, text, x, y, color) else font.draw(poses, text, x, y, color)
    }
}

/** The scale a text of some width is drawn at. */
fun interface Scaling {
    fun scale(width: Int): Float

    companion object {
        val none = basic(1f)
        val half = basic(0.5f)

        fun basic(scale: Float) = Scaling { scale }

        /** Shrinks the text to fit in [width], never growing it past [max]. */
        fun fit(width: Int, max: Float) = Scaling { if (it <= 0) max else min(max, width / it.toFloat()) }
    }
}

object RenderUtils {

    private val font get() = Minecraft.getInstance().font

    fun drawText(
        poses: PoseStack,
        x: Int,
        y: Int,
        text: Component,
        color: Int = 0xFFFFFF,
        scaling: Scaling = Scaling.none,
        align: Align = Align.left,
        drawType: DrawType = DrawType.plain
    ) {
        val width = font.width(text)
        val scale = scaling.scale(width)
        poses.pushPose()
        poses.translate(x.toDouble(), y.toDouble(), 0.0)
        poses.scale(scale, scale, 1f)
        drawType.draw(font, poses, text, -align.offset(width), 0f, color)
        poses.popPose()
    }

    fun drawTexture(
        poses: PoseStack,
        texture: ResourceLocation,
        x: Int,
        y: Int,
        z: Int,
        u: Float,
        v: Float,
        width: Int,
        height: Int,
        textureWidth: Int,
        textureHeight: Int
    ) {
        RenderSystem.setShaderTexture(0, texture)
        poses.pushPose()
        poses.translate(0.0, 0.0, z.toDouble())
        GuiComponent.blit(poses, x, y, u, v, width, height, textureWidth, textureHeight)
        poses.popPose()
    }

    /** A bar filled to [progress] (0 to 1) with a one pixel border. */
    fun drawProgressBar(
        poses: PoseStack,
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        progress: Double,
        fillColor: Int,
        emptyColor: Int,
        borderColor: Int
    ) {
        GuiComponent.fill(poses, x, y, x + width, y + height, opaque(borderColor))
        GuiComponent.fill(poses, x + 1, y + 1, x + width - 1, y + height - 1, opaque(emptyColor))
        val filled = ((width - 2) * progress.coerceIn(0.0, 1.0)).toInt()
        if (filled > 0) GuiComponent.fill(poses, x + 1, y + 1, x + 1 + filled, y + height - 1, opaque(fillColor))
    }

    /** The background of a tooltip around the box at x, y: filled, with a border fading from [borderStart] to [borderEnd]. */
    fun drawTooltipBackground(
        pose: Matrix4f,
        z: Int,
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        background: Int,
        borderStart: Int,
        borderEnd: Int
    ) {
        val left = x - 3
        val top = y - 3
        val right = x + width + 3
        val bottom = y + height + 3
        GuiUtils.drawGradientRect(pose, z, left, top - 1, right, bottom + 1, background, background)
        GuiUtils.drawGradientRect(pose, z, left - 1, top, right + 1, bottom, background, background)
        GuiUtils.drawGradientRect(pose, z, left, top + 1, left + 1, bottom - 1, borderStart, borderEnd)
        GuiUtils.drawGradientRect(pose, z, right - 1, top + 1, right, bottom - 1, borderStart, borderEnd)
        GuiUtils.drawGradientRect(pose, z, left, top, right, top + 1, borderStart, borderStart)
        GuiUtils.drawGradientRect(pose, z, left, bottom - 1, right, bottom, borderEnd, borderEnd)
    }

    // colours given without alpha are drawn opaque
    private fun opaque(color: Int) = if (color ushr 24 == 0) color or (0xFF shl 24) else color
}
