/*
 * Base for container screens that draw one textured background at the image size given to the
 * constructor, with helpers for button labels and progress bars. Each frame, render draws the
 * screen background first. The base screen then draws its content, calling renderBg for the
 * texture. The hovered slot's tooltip is drawn last so it sits on top. Subclasses supply labels
 * through renderLabels and use the helpers, whose coordinates are relative to the image.
 */
package com.teltavel.rsmc.screen

import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.text
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.Slot

/** A menu's screen on one background image [xSize] by [ySize], with the tooltip of the slot under the mouse. */
abstract class ScreenContainer<T : AbstractContainerMenu>(
    menu: T,
    inventory: Inventory,
    title: Component,
    private val texture: ResourceLocation,
    xSize: Int = 176,
    ySize: Int = 166,
) : AbstractContainerScreen<T>(menu, inventory, title) {

    init {
        // The inventory label sits 94 pixels above the image bottom, so the default height of 166
        // puts it at 72.
        imageWidth = xSize
        imageHeight = ySize
        inventoryLabelY = ySize - 94
    }

    override fun render(poses: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground(poses)
        super.render(poses, mouseX, mouseY, partialTicks)
        renderTooltip(poses, mouseX, mouseY)
    }

    override fun renderBg(poses: PoseStack, partialTicks: Float, mouseX: Int, mouseY: Int) {
        // Resets the shader colour to opaque white so no earlier tint applies, then blits the
        // whole image from the texture's top-left at leftPos and topPos.
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f)
        RenderSystem.setShaderTexture(0, texture)
        blit(poses, leftPos, topPos, 0, 0, imageWidth, imageHeight)
    }

    /** Draws a label on a button slot (relative to the image). */
    protected fun drawButton(poses: PoseStack, slot: Slot, label: String) =
        RenderUtils.drawText(poses, slot.x + 8, slot.y + 4, text(label), BUTTON_COLOR, align = com.teltavel.rsmc.util.Align.center)

    /** A bar of [progress] (0 to 1), relative to the image. */
    protected fun drawProgress(poses: PoseStack, x: Int, y: Int, width: Int, progress: Float) =
        RenderUtils.drawProgressBar(poses, x, y, width, 6, progress.toDouble(), PROGRESS_COLOR, 0x555555, 0x000000)

    companion object {
        const val LABEL_COLOR = 0x404040
        private const val BUTTON_COLOR = 0x202020
        private const val PROGRESS_COLOR = 0x40C040
    }
}
