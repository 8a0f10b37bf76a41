/*
 * Draws one skill's tile in the skills screen and handles its tooltip and clicks. The skill draws
 * its own icon, and then the effective level and current level are stacked on top of it in small
 * red shadowed text. Both levels are right-aligned to a point 33 px in from the tile's left edge,
 * with a thin line between them. The tooltip gives the level and XP figures through one shared
 * formatter. Clicks can ask the server for a leaderboard, open the skill guide, or toggle
 * tracking.
 */
package com.teltavel.rsmc.screen.skills

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.TrackSkillMessage
import com.teltavel.rsmc.packets.leaderboard.RequestSkillLeaderboard
import com.teltavel.rsmc.screen.ScreenRecaller
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.SkillInstance
import com.teltavel.rsmc.util.DrawType
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.Scaling
import com.teltavel.rsmc.util.text
import com.teltavel.rsmc.util.translate
import com.mojang.blaze3d.vertex.PoseStack
import java.text.DecimalFormat
import kotlin.math.roundToInt
import net.minecraft.ChatFormatting
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.Gui
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.MutableComponent
import net.minecraft.world.entity.player.Player

class SkillModule(
	private val color: Int,
	private val skillInstance: SkillInstance,
	private val skillBase: Skill
) : SkillGuiModule {

	override fun getColor(): Int = color

	override fun render(poses: PoseStack, x: Int, y: Int) {
		skillBase.render(poses, x, y)

		// The effective level goes on top and the current level below. Their widths are measured
		// at 0.75 scale, so a 12 px string takes 9 px.
		val topLevel = skillInstance.effectiveLevel.toString()
		val bottomLevel = skillInstance.currentLevel.toString()
		val topWidth = (Minecraft.getInstance().font.width(topLevel) * LEVEL_SCALE).roundToInt()
		val bottomWidth = (Minecraft.getInstance().font.width(bottomLevel) * LEVEL_SCALE).roundToInt()
		// Subtracting each width from this x right-aligns both numbers. For example, 9 px of text
		// starts at x + 24.
		val rectStartX = x + 33
		val rectStartY = y + 8

		this.drawTextWithShadow(poses,
				rectStartX - topWidth,
				y + 1,
				topLevel
		)

		this.drawTextWithShadow(poses,
				rectStartX - bottomWidth,
				y + 10,
				bottomLevel
		)

		// The line runs from y + 8 to y + 9, between the two numbers, and is exactly as wide as
		// the current level's text.
		Gui.fill(poses,
			rectStartX - bottomWidth,
			rectStartY,
			rectStartX,
		rectStartY + 1,
		-10066330
		)
	}

	/**
	 * All level text shares the companion's scaling, so the drawn size matches the widths measured
	 * in render.
	 */
	private fun drawTextWithShadow(poses: PoseStack, x: Int, y: Int, text: String) {
		RenderUtils.drawText(poses, x, y, text(text), Colors.red.base, scaling, drawType = DrawType.shadow)
	}

	override fun getTooltip(): List<MutableComponent> {
		return listOf(
			translate("tooltip.skill.current_level", skillBase.displayName, skillInstance.currentLevel),
			translate("tooltip.skill.xp_to_level", decimalFormat.format(skillInstance.expTilNextLevel)),
			translate("tooltip.skill.total_xp", decimalFormat.format(skillInstance.totalExperience)).withStyle(ChatFormatting.AQUA),
			translate("tooltip.skill.bonus_xp", decimalFormat.format(skillInstance.bonusExperience)).withStyle(ChatFormatting.GREEN)
		)
	}

	override fun click(skills: ScreenSkills, player: Player, mouseButton: Int): Boolean {
		when(mouseButton) {
			0 -> {
				// Shift with button 0 asks the server for this skill's leaderboard. Button 0 on
				// its own opens the guide for this skill.
				if(Screen.hasShiftDown()) {
					RSMCPacketHandler.sendToServer(RequestSkillLeaderboard(skillBase))
				} else {
					ScreenRecaller.storeAndOpen(ScreenSkillGuide(skillInstance, skillBase, translate("gui.skill_guide", skillBase.displayName)))
				}
				return true
			}
			1 -> {
				// Tracking is flipped on the local player data first, and then the skill's name is
				// sent to the server in TrackSkillMessage.
				player.rsmc.skills.toggleTracked(skillBase)
				RSMCPacketHandler.sendToServer(TrackSkillMessage(skillBase.name))
				return true
			}
		}

		// Any other button is left unhandled so the caller can deal with it.
		return false
	}

	companion object {
		private val decimalFormat = DecimalFormat("#,###.#")
		private const val LEVEL_SCALE = 0.75F
		private val scaling = Scaling.basic(LEVEL_SCALE)
	}
}
