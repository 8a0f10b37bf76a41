/*
 * Draws the decorations over an item slot: a two-row bar, a stack count and a translucent overlay.
 * renderGuiItemDecorations is the entry point; after one stack check it calls drawBar, drawCount
 * and drawCooldown in that order, so each later layer is drawn over the earlier ones. drawBar and
 * drawCooldown emit quads through fillRect on the shared Tesselator builder.
 */
@file:JvmName("MixinItemRendererLogic")

package com.teltavel.rsmc.mixinlogic

import com.teltavel.rsmc.screen.getTextAndColorOrNull
import com.teltavel.rsmc.util.Align
import com.teltavel.rsmc.util.Scaling
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.text
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.BufferBuilder
import com.mojang.blaze3d.vertex.BufferUploader
import com.mojang.blaze3d.vertex.DefaultVertexFormat
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.blaze3d.vertex.Tesselator
import com.mojang.blaze3d.vertex.VertexFormat

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.Font
import net.minecraft.client.renderer.GameRenderer
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.util.Mth
import net.minecraft.world.item.ItemStack

fun renderGuiItemDecorations(font: Font, stack: ItemStack, x: Int, y: Int, countString: String?, blitOffset: Float) {
    if (stack.m_41619_()) {
        return
    }

    drawBar(x, y, stack)
    drawCount(font, x, y, stack, countString, blitOffset)
    drawCooldown(x, y, stack)
}

private fun drawCount(font: Font, x: Int, y: Int, stack: ItemStack, countString: String?, blitOffset: Float) {
    // A supplied countString always takes precedence and bypasses the stack's own count.
    if (countString != null) {
        drawCountVanilla(font, x, y, countString, blitOffset)
        return
    }

    if (stack.m_41613_() <= 1) {
        return
    }

    // Splits the extension's result into the text and its color for the custom, half-scaled draw.
    val (count, color) = stack.m_41613_().getTextAndColorOrNull()


    val poseStack = PoseStack()
    // A fresh PoseStack shifted along z by blitOffset + 200; with blitOffset 100 the text sits at
    // z 300.
    poseStack.m_85837_(0.0, 0.0, blitOffset + 200.0)

    RenderUtils.drawText(poseStack, x + 9, y + 12, text(count), color, Scaling.half, Align.center)
}

private fun drawCountVanilla(font: Font, x: Int, y: Int, count: String, blitOffset: Float) {
    val poseStack = PoseStack()
    poseStack.m_85837_(0.0, 0.0, blitOffset + 200.0)
    val multiBufferSource = MultiBufferSource.m_109898_(Tesselator.m_85913_().m_85915_())
    // The text is right-aligned: its left edge is x + 17 minus its width, so a 6-pixel-wide string
    // starts at x + 11.
    font.m_92811_(count, (x + 19 - 2 - font.m_92895_(count)).toFloat(), (y + 9).toFloat(), 16777215, true, poseStack.m_85850_().m_85861_(), multiBufferSource, false, 0, 15728880)
    multiBufferSource.m_109911_()
}

// Durability bar below the item
private fun drawBar(x: Int, y: Int, stack: ItemStack) {
    if (!stack.m_150947_()) {
        return
    }

    RenderSystem.m_69465_()
    RenderSystem.m_69472_()
    RenderSystem.m_69461_()
    val tesselator = Tesselator.m_85913_()
    val bufferBuilder = tesselator.m_85915_()
    val i = stack.m_150948_()
    val j = stack.m_150949_()
    fillRect(bufferBuilder, x + 2, y + 13, 13, 2, 0, 0, 0, 255)
    // Unpacks j into three 8-bit channels; j = 0x00FF00 gives r 0, g 255, b 0. The bar is i pixels
    // wide over the 13-wide black background.
    fillRect(bufferBuilder, x + 2, y + 13, i, 1, j shr 16 and 0xFF, j shr 8 and 0xFF, j and 0xFF, 255)
    // Restores the render state changed above, after both quads are uploaded.
    RenderSystem.m_69478_()
    RenderSystem.m_69493_()
    RenderSystem.m_69482_()
}

// Translucent overlay showing the remaining item cooldown
private fun drawCooldown(x: Int, y: Int, stack: ItemStack) {
    val minecraft = Minecraft.m_91087_()
    val player = minecraft.f_91074_ ?: return
    val f = player.m_36335_().m_41521_(stack.m_41720_(), minecraft.m_91296_())
    if (f <= 0.0f) {
        return
    }

    RenderSystem.m_69465_()
    RenderSystem.m_69472_()
    RenderSystem.m_69478_()
    RenderSystem.m_69453_()
    val tesselator = Tesselator.m_85913_()
    val bufferBuilder = tesselator.m_85915_()
    // Anchors the overlay to the bottom edge: with f = 0.25 the offset argument is 12.0 and the
    // height argument 4.0.
    fillRect(bufferBuilder, x, y + Mth.m_14143_(16.0f * (1.0f - f)), 16, Mth.m_14167_(16.0f * f), 255, 255, 255, 127)
    RenderSystem.m_69493_()
    RenderSystem.m_69482_()

}

// Draws a solid-colored quad
private fun fillRect(builder: BufferBuilder, x: Int, y: Int, width: Int, height: Int, r: Int, g: Int, b: Int, a: Int) {
    RenderSystem.m_157427_(GameRenderer::m_172811_)
    // Each call begins and ends its own quad batch, so the builder must not already be building
    // when called.
    builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_)
    builder.m_5483_(x.toDouble(), y.toDouble(), 0.0).m_6122_(r, g, b, a).m_5752_()
    builder.m_5483_(x.toDouble(), (y + height).toDouble(), 0.0).m_6122_(r, g, b, a).m_5752_()
    builder.m_5483_((x + width).toDouble(), (y + height).toDouble(), 0.0).m_6122_(r, g, b, a).m_5752_()
    builder.m_5483_((x + width).toDouble(), y.toDouble(), 0.0).m_6122_(r, g, b, a).m_5752_()
    builder.m_85721_()
    BufferUploader.m_85761_(builder)
}
