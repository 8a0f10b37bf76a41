/*
 * Adapts RSMCGuiScrollingList to typed elements from a supplier, which it calls on every size
 * query, click, hover and draw, so it shows current data. The base gets a box of height times rows
 * with rows height high. Drawing and hover output belong to the processor; this class only tracks
 * and highlights the selected element.
 */
package com.teltavel.rsmc.screen.scrolling

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.GuiComponent

/**
 * [rows] rows, each [height] high, of the elements [getElements] gives, drawn by [processor]; a click selects an element.
 */
class SimpleScrollingList<T>(
    left: Int,
    top: Int,
    width: Int,
    height: Int,
    rows: Int,
    private val processor: ScrollingListElementProcessor<T>,
    private val getElements: () -> List<T>,
) : RSMCGuiScrollingList(left, top, width, height * rows, height) {
    private val rowHeight = height

    var selected: T? = null
        private set

    override fun getSize() = getElements().size

    override fun elementClicked(index: Int, button: Int) {
        // A click past the end of the current list clears the selection to null.
        selected = getElements().getOrNull(index)
    }

    override fun elementMouseOver(poses: PoseStack, index: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int) {
        val element = getElements().getOrNull(index) ?: return
        processor.mouseOver(poses, element, mouseX, mouseY, screenWidth, screenHeight)
    }

    override fun renderElement(poses: PoseStack, index: Int, x: Int, y: Int) {
        val element = getElements().getOrNull(index) ?: return
        // Selection is compared with ==, so an equal element in a rebuilt list stays highlighted.
        if (element == selected) GuiComponent.fill(poses, x, y, x + width, y + rowHeight, SELECTED_COLOR)
        processor.render(poses, element, x, y)
    }

    companion object {
        private const val SELECTED_COLOR = 0x30FFFFFF
    }
}
