/*
 * Shows a scrolling, fixed-size column of guide category keys, 18 px per row. It remembers the
 * last row picked with the left button, and ScreenSkillGuide reads that choice through
 * currentElement to decide which guides to list.
 */
package com.teltavel.rsmc.screen.skills.guide

import com.teltavel.rsmc.screen.scrolling.RSMCGuiScrollingList
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.Scaling
import com.teltavel.rsmc.util.translate
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.Gui
import org.lwjgl.glfw.GLFW

class GuiSkillGuideCategoryList(
	xPos: Int,
	yPos: Int,
	private val categories: List<String>
) : RSMCGuiScrollingList(xPos, yPos, WIDTH, HEIGHT, CATEGORY_HEIGHT) {
	/**
	 * Reads `categories[currentIndex]`, which starts at 0, so the categories list must not be
	 * empty.
	 */
	val currentElement
		get() = categories[currentIndex]

	private var currentIndex = 0

	override fun getSize(): Int = categories.size
	override fun elementClicked(index: Int, button: Int) {
		// Clicks with other buttons leave the selection unchanged.
		if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
			currentIndex = index
		}
	}

	override fun elementMouseOver(
		poses: PoseStack,
		index: Int,
		mouseX: Int,
		mouseY: Int,
		screenWidth: Int,
		screenHeight: Int
	) {
	}

	override fun renderElement(poses: PoseStack, index: Int, x: Int, y: Int) {
		// The fill marks the selected row before its text is drawn, so the text sits on top.
		if (index == currentIndex) {
			Gui.fill(poses, x, y, x + WIDTH, y + CATEGORY_HEIGHT, 0x30FFFFFF)
		}

		RenderUtils.drawText(
			poses,
			x + 2,
			y + 5,
			translate(categories[index]),
			scaling = Scaling.fit(60, 1.0F)
		)
	}

	companion object {
		private const val WIDTH = 64
		private const val HEIGHT = 216
		private const val CATEGORY_HEIGHT = 18
	}
}
