/*
 * Draws a tile for an aggregate total. It shows a fixed first line, and `label` picks the
 * translation keys for the second line and the tooltip. `displayValue` is called each time the
 * tooltip is built, so the figure is read when the tooltip is shown rather than fixed at
 * construction.
 */
package com.teltavel.rsmc.screen.skills

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.leaderboard.RequestTotalLeaderboard
import com.teltavel.rsmc.util.Align
import com.teltavel.rsmc.util.Leaderboards
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.translate
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.player.Player

class TotalModule(
	private val color: Int,
	private val label: String,
	private val type: Leaderboards.Type,
	private val displayValue: () -> String
) : SkillGuiModule {

	override fun getColor(): Int = color

	override fun render(poses: PoseStack, x: Int, y: Int) {
		// Both lines are centred on x + 17.
		RenderUtils.drawText(poses, x + 17, y + 1, translate("tooltip.total.total"), Colors.red.base, align = Align.center)
		RenderUtils.drawText(poses, x + 17, y + 9, translate("tooltip.total.$label"), Colors.red.base, align = Align.center)
	}

	override fun getTooltip(): List<TranslatableComponent> =
			listOf(translate("tooltip.total.format.$label", displayValue()))

	/**
	 * A plain click returns false, and only Shift with button 0 sends a leaderboard request for
	 * `type`.
	 */
	override fun click(skills: ScreenSkills, player: Player, mouseButton: Int): Boolean {
		return when(mouseButton) {
			0 -> {
				return if(Screen.hasShiftDown()) {
					RSMCPacketHandler.sendToServer(RequestTotalLeaderboard(type))
					true
				} else {
					false
				}
			}
			else -> false
		}
	}
}
