package com.teltavel.rsmc.scripting

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Minecraft

/** Text drawing for scripts and overlays, in the game font. */
object RenderHooks {
    private val font get() = Minecraft.getInstance().font

    fun getStringWidth(text: String): Int = font.width(text)

    fun drawString(poses: PoseStack, text: String, x: Int, y: Int, color: Int) {
        font.draw(poses, text, x.toFloat(), y.toFloat(), color)
    }
}
