/*
 * Keeps the scroll position and hovered row for a fixed-height list whose rows subclasses supply.
 * drawScreen clamps the scroll, draws the visible rows, records the row under the mouse and draws
 * a scroll bar. mouseClicked only uses that recorded row, so a click acts on the state of the last
 * draw. mouseScrolled takes the image corner so it can hit-test the box.
 */
package com.teltavel.rsmc.screen.scrolling

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.GuiComponent
import kotlin.math.sign

/**
 * A list of elements [listElementHeight] high, in a box at [xPos], [yPos] of its screen's image; the wheel scrolls
 * it one element at a time and a click goes to the element under the mouse when it was last drawn.
 */
abstract class RSMCGuiScrollingList(
    private val xPos: Int,
    private val yPos: Int,
    protected val width: Int,
    protected val height: Int,
    private val listElementHeight: Int,
) {
    private var scroll = 0
    /**
     * -1 means no row was under the mouse at the last draw.
     */
    private var hoveredIndex = -1

    abstract fun getSize(): Int

    abstract fun elementClicked(index: Int, button: Int)

    abstract fun elementMouseOver(poses: PoseStack, index: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int)

    abstract fun renderElement(poses: PoseStack, index: Int, x: Int, y: Int)

    /**
     * This is the number of whole rows that fit, at least one; for example, a height of 216 with
     * 18-pixel rows gives 12.
     */
    private val visibleCount: Int get() = (height / listElementHeight).coerceAtLeast(1)

    private val maxScroll: Int get() = (getSize() - visibleCount).coerceAtLeast(0)

    private fun isInside(guiLeft: Int, guiTop: Int, mouseX: Double, mouseY: Double): Boolean {
        val left = guiLeft + xPos
        val top = guiTop + yPos
        return mouseX >= left && mouseX < left + width && mouseY >= top && mouseY < top + height
    }

    fun mouseScrolled(guiLeft: Int, guiTop: Int, mouseX: Double, mouseY: Double, amount: Double): Boolean {
        if (!isInside(guiLeft, guiTop, mouseX, mouseY) || amount == 0.0) return false
        // Each wheel event moves exactly one row, whatever its size; a positive amount scrolls up.
        scroll = (scroll - sign(amount).toInt()).coerceIn(0, maxScroll)
        return true
    }

    fun mouseClicked(button: Int): Boolean {
        val index = hoveredIndex
        if (index !in 0 until getSize()) return false
        elementClicked(index, button)
        return true
    }

    fun drawScreen(poses: PoseStack, guiLeft: Int, guiTop: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int) {
        val left = guiLeft + xPos
        val top = guiTop + yPos
        val size = getSize()
        // The scroll is clamped again because the list may have shrunk since the last scroll.
        scroll = scroll.coerceIn(0, maxScroll)
        hoveredIndex = -1
        for (row in 0 until visibleCount) {
            val index = scroll + row
            if (index >= size) break
            val y = top + row * listElementHeight
            renderElement(poses, index, left, y)
            if (mouseX >= left && mouseX < left + width && mouseY >= y && mouseY < y + listElementHeight) hoveredIndex = index
        }
        if (size > visibleCount) {
            val barHeight = (height * visibleCount / size).coerceAtLeast(4)
            // maxScroll is positive here because size exceeds visibleCount. For example, with
            // height 180 and 15 of 30 rows visible, the bar is 90 high, and at scroll 15 its top
            // is 90 below top.
            val barTop = top + (height - barHeight) * scroll / maxScroll
            GuiComponent.fill(poses, left + width - 2, barTop, left + width, barTop + barHeight, SCROLL_BAR_COLOR)
        }
        if (hoveredIndex >= 0) elementMouseOver(poses, hoveredIndex, mouseX, mouseY, screenWidth, screenHeight)
    }

    companion object {
        private const val SCROLL_BAR_COLOR = 0x80FFFFFF.toInt()
    }
}
