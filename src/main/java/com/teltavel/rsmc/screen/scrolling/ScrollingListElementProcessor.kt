package com.teltavel.rsmc.screen.scrolling

import com.mojang.blaze3d.vertex.PoseStack

/** Draws the elements of a [SimpleScrollingList], and what is shown with the mouse over one. */
interface ScrollingListElementProcessor<T> {
    fun render(poses: PoseStack, element: T, x: Int, y: Int)

    fun mouseOver(poses: PoseStack, element: T, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int)
}
