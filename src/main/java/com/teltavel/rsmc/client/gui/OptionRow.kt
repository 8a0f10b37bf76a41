/*
 * One line of an options screen: the caption is drawn on the left, and an edit box fills the right
 * half. The row places the box before drawing it and before handling each click. Key presses and
 * typed characters go to the box, and losing focus takes the focus from the box too.
 */
package com.teltavel.rsmc.client.gui

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.client.gui.widgets.WidgetEditBoxEx
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.components.AbstractWidget
import net.minecraft.network.chat.Component

/** A row of an options list: the caption on the left half, the text box on the right half, which gets the input. */
class OptionRow(x: Int, y: Int, width: Int, height: Int, caption: Component, private val editBox: WidgetEditBoxEx) :
    AbstractWidget(x, y, width, height, caption) {

    /**
     * The box gets whatever is left after the left half. With a width of 101, the box starts 50
     * pixels in and is 51 wide.
     */
    private fun placeBox() {
        editBox.x = x + width / 2
        editBox.y = y
        editBox.width = width - width / 2
        editBox.height = height
    }

    override fun renderButton(poses: PoseStack, mouseX: Int, mouseY: Int, partialTick: Float) {
        val font = Minecraft.getInstance().font
        // Centres the caption vertically for an 8-pixel-tall line of text.
        font.draw(poses, message, x.toFloat(), y + (height - 8) / 2f, CAPTION_COLOR)
        // The box's place comes from the row's current x and y. Placing it here and on each click
        // keeps it aligned if the row moves.
        placeBox()
        editBox.render(poses, mouseX, mouseY, partialTick)
    }

    override fun mouseClicked(mouseX: Double, mouseY: Double, button: Int): Boolean {
        placeBox()
        return editBox.mouseClicked(mouseX, mouseY, button)
    }

    override fun setFocused(focused: Boolean) {
        super.setFocused(focused)
        // Gaining focus is not passed on; the box gets focus from its own click handling.
        if (!focused) editBox.setFocused(false)
    }

    override fun keyPressed(keyCode: Int, scanCode: Int, modifiers: Int) = editBox.keyPressed(keyCode, scanCode, modifiers)

    override fun charTyped(c: Char, modifiers: Int) = editBox.charTyped(c, modifiers)

    companion object {
        private const val CAPTION_COLOR = 0xFFFFFF
    }
}
