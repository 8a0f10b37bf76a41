package com.teltavel.rsmc.screen

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.Component

/** A screen of one background image, [xSize] by [ySize], in the middle; closing it goes back to the screen it was opened from. */
abstract class SimpleScreen(title: Component, protected val xSize: Int, protected val ySize: Int) : Screen(title) {
    val guiLeft: Int get() = (width - xSize) / 2
    val guiTop: Int get() = (height - ySize) / 2
    val guiBottom: Int get() = guiTop + ySize

    /** Draws the bound texture's image. */
    protected fun drawBackground(poses: PoseStack) = blit(poses, guiLeft, guiTop, 0, 0, xSize, ySize)

    override fun onClose() {
        if (!ScreenRecaller.recall()) super.onClose()
    }
}
