package com.teltavel.rsmc.screen.skills.guide

import com.teltavel.rsmc.screen.SimpleScreen
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.SkillInstance
import com.teltavel.rsmc.util.Align
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.rsmcRL
import com.teltavel.rsmc.util.translate
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.renderer.GameRenderer
import net.minecraft.network.chat.Component

/**
 * Shows a skill's guide as a panel with a category list on the left and a guide list on the right.
 * The guide list gets its entries from a lambda that reads the category list's current selection,
 * so picking a category changes the guides shown. Scroll and click events go to the category list
 * first and then to the guide list, and the first one that consumes the event ends the handling.
 * Rendering draws the panel and its text first and the two lists last.
 */
class ScreenSkillGuide(
	val skill: SkillInstance,
	skillBase: Skill,
	title: Component
) : SimpleScreen(title, X_SIZE, Y_SIZE) {
	private val skillGuide = skillBase.skillGuide

	private val categoryList = GuiSkillGuideCategoryList(8, 12, skillGuide.categories)
	/**
	 * The lambda looks up the selected category each time it runs, so it always follows the
	 * current selection.
	 */
	private val guideList = GuiSkillGuideGuideList(this, skillBase, 78, 12) {
		skillGuide.getGuides(categoryList.currentElement)
	}

	override fun mouseScrolled(mouseX: Double, mouseY: Double, amount: Double): Boolean {
		if (categoryList.mouseScrolled(guiLeft, guiTop, mouseX, mouseY, amount)) {
			return true
		}

		if (guideList.mouseScrolled(guiLeft, guiTop, mouseX, mouseY, amount)) {
			return true
		}

		return false
	}

	/**
	 * The lists receive only the button. If neither consumes the click, the default screen
	 * handling runs.
	 */
	override fun mouseClicked(mouseX: Double, mouseY: Double, button: Int): Boolean {
		if (categoryList.mouseClicked(button)) {
			return true
		}

		if (guideList.mouseClicked(button)) {
			return true
		}

		return super.mouseClicked(mouseX, mouseY, button)
	}

	/**
	 * Returning false means opening the guide does not pause the game.
	 */
	override fun isPauseScreen(): Boolean {
		return false
	}

	override fun render(poses: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
		this.renderBackground(poses)
		// The shader, full white colour and BACKGROUND texture must be set before drawBackground
		// so that the panel is drawn with this texture.
		RenderSystem.setShader(GameRenderer::getPositionTexShader)
		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F)
		RenderSystem.setShaderTexture(0, BACKGROUND)
		drawBackground(poses)
		val xCenter = this.width / 2

		val titleY = guiTop + 3
		RenderUtils.drawText(poses, xCenter, titleY, title, 0xFF000000.toInt(), align = Align.center)

		// The help text sits 11 px above the panel's bottom edge, which is 229 px below guiTop.
		RenderUtils.drawText(poses, xCenter, guiTop + Y_SIZE - 11, translate("gui.scroll.help"), 0xFF000000.toInt(), align = Align.center)

		// The lists are drawn last so they appear over the panel.
		categoryList.drawScreen(poses, guiLeft, guiTop, mouseX, mouseY, this.width, this.height)
		guideList.drawScreen(poses, guiLeft, guiTop, mouseX, mouseY, this.width, this.height)
	}

	companion object {
		private val BACKGROUND = rsmcRL("textures/gui/skill_guide.png")
		private const val X_SIZE = 256
		private const val Y_SIZE = 240
	}
}
