/*
 * Draws a client-side HUD panel for a slayer assignment. It shows a translucent dark box with two
 * shadowed lines: the remaining count with the task name, and the reward points. When there is no
 * assignment or no task, it shows a single line instead. yOffset shifts the whole panel
 * vertically.
 */
package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.skill.TrackedOverlay
import com.teltavel.rsmc.util.DrawType
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.translate
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.Font
import net.minecraft.world.entity.player.Player
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import net.minecraftforge.client.gui.GuiUtils

class TrackedSlayerAssignment(private val assignment: SlayerAssignment?) : TrackedOverlay {
    companion object {
        private const val START_X = 2
    }

    @OnlyIn(Dist.CLIENT)
    override fun render(player: Player, poses: PoseStack, font: Font, yOffset: Int) {
        // A null assignment and a null slayerTask both go to renderNoTask, and the return ends
        // render there.
        val task = assignment?.slayerTask ?: return renderNoTask(poses, font, yOffset)

        val topString = "gui.overlay.slayer.assignment".translate(assignment.remaining, task.displayName)
        val botString = "gui.overlay.slayer.points".translate(assignment.rewardPoints)

        // The box spans x from START_X to 80 and y from 2+yOffset to 24+yOffset, so it is 22
        // pixels tall. With yOffset 10 it covers y 12 to 34. Both colours are equal, so the fill
        // is flat.
        GuiUtils.drawGradientRect(
            poses.m_85850_().m_85861_(),
            0,
            START_X,
            2 + yOffset,
            80,
            24 + yOffset,
            0x4000_0000,
            0x4000_0000
        )

        RenderUtils.drawText(poses, 4, 4 + yOffset, topString, drawType = DrawType.shadow)
        RenderUtils.drawText(poses, 4, yOffset + 14, botString, drawType = DrawType.shadow)
    }

    private fun renderNoTask(poses: PoseStack, font: Font, yOffset: Int) {
        val topString = "gui.overlay.slayer.no_assignment".translate()

        GuiUtils.drawGradientRect(
            poses.m_85850_().m_85861_(),
            0,
            START_X,
            2 + yOffset,
            80,
            24 + yOffset,
            0x4000_0000,
            0x4000_0000
        )
        // Drawn at y = yOffset+8 with colour 0xFFFFFF, so the single line sits inside the same
        // 22-pixel box.
        font.m_92763_(poses, topString, 4f, yOffset + 8f, 0xFF_FF_FF)
    }

}
