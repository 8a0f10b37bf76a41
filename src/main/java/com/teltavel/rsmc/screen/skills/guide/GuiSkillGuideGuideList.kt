/*
 * Lists a skill guide's guides in a 170 by 216 box of 18-pixel rows. Each call fetches the current
 * list from getGuides, so a new category shows at the next draw. Each row is drawn by its guide, a
 * click goes to the guide's onClick, and the hover tooltip is the guide's own, with colours fixed
 * here.
 */
package com.teltavel.rsmc.screen.skills.guide

import com.teltavel.rsmc.screen.scrolling.RSMCGuiScrollingList
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.guide.Guide
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.Gui

/** The guides of the category chosen in the skill guide: level, icon and title; the tooltip says what each needs. */
class GuiSkillGuideGuideList(
	private val screen: ScreenSkillGuide,
	private val skill: Skill,
	xPos: Int,
	yPos: Int,
	private val getGuides: () -> List<Guide>,
) : RSMCGuiScrollingList(xPos, yPos, WIDTH, HEIGHT, GUIDE_HEIGHT) {

	override fun getSize(): Int = getGuides().size

	override fun elementClicked(index: Int, button: Int) {
		getGuides().getOrNull(index)?.onClick(button)
	}

	override fun elementMouseOver(poses: PoseStack, index: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int) {
		val guide = getGuides().getOrNull(index) ?: return
		// The tooltip takes the skill's additional components, then the guide's notification as a
		// last line when it has one.
		val extra = guide.getAdditionalComponents(skill) + listOfNotNull(guide.notification?.let { TooltipTextComponent(it) })
		guide.tooltip.render(poses, mouseX, mouseY, screenWidth, screenHeight, BACKGROUND, BORDER_START, BORDER_END, extra)
	}

	override fun renderElement(poses: PoseStack, index: Int, x: Int, y: Int) {
		val guide = getGuides().getOrNull(index) ?: return
		// Odd rows get a faint band so neighbouring guides are easier to tell apart.
		if (index % 2 == 1) Gui.fill(poses, x, y, x + WIDTH, y + GUIDE_HEIGHT, 0x18FFFFFF)
		guide.render(poses, screen, x, y)
	}

	companion object {
		private const val WIDTH = 170
		private const val HEIGHT = 216
		private const val GUIDE_HEIGHT = 18
		private const val BACKGROUND = 0xF0100010.toInt()
		private const val BORDER_START = 0x505000FF
		private const val BORDER_END = 0x5028007F
	}
}
