/*
 * Implements both ScrollingListElementProcessor hooks, render and mouseOver, for text components.
 * Both hooks measure against the same availableWidth. Wide lines are scaled to fit when drawn and
 * get a tooltip only when hovered.
 */
package com.teltavel.rsmc.mobvariant.bestiary

import com.teltavel.rsmc.screen.scrolling.ScrollingListElementProcessor
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.util.Align
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.Scaling
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Minecraft
import net.minecraft.network.chat.Component

/** Draws each line of text centred in [availableWidth], shrunk to fit; the full line shows under the mouse when it had to shrink. */
class ComponentProcessor(
    private val availableWidth: Int,
) : ScrollingListElementProcessor<Component> {
    override fun render(poses: PoseStack, element: Component, x: Int, y: Int) {
        // The anchor is x plus 2 plus half the width; for example, x 10 with width 100 centres the
        // text at 62.
        RenderUtils.drawText(
            poses = poses,
            x = x + 2 + availableWidth / 2,
            y = y + 1,
            text = element,
            align = Align.center,
            scaling = Scaling.fit(availableWidth, 1f),
        )
    }

    override fun mouseOver(
        poses: PoseStack,
        element: Component,
        mouseX: Int,
        mouseY: Int,
        screenWidth: Int,
        screenHeight: Int,
    ) {
        // Lines no wider than availableWidth are drawn in full, so they get no tooltip.
        if (Minecraft.getInstance().font.width(element) <= availableWidth) return
        // 0xFF000000 is above Int.MAX_VALUE and so is a Long literal in Kotlin; toInt keeps the
        // bits, which gives opaque black.
        val background = 0xFF000000.toInt()
        val borderStart = 0xFFFFFF
        // Kotlin's infix bit operators run left to right: 0xFFFFFF masked gives 0xFEFEFE, shifted
        // gives 0x7F7F7F, or'd gives 0xFFFFFF, and masking with 0xFF000000 then gives 0.
        val borderEnd = ((borderStart and 0xFEFEFE) shr 1 or borderStart) and 0xFFFFFF.inv()
        Tooltip.one(element).render(poses, mouseX, mouseY, screenWidth, screenHeight, background, borderStart, borderEnd)
    }
}
