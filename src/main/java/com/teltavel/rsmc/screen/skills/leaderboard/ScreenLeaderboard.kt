/*
 * Shows a fixed set of leaderboard entries in a centred 220-wide panel. They are sorted once when
 * the screen is made and drawn through a SimpleScrollingList of 15 rows, each 12 high. Processor
 * draws each row's rank, name and the value the board is ranked by. Hovering writes name, level
 * and experience beside the mouse. Closing returns through SimpleScreen to any screen
 * ScreenRecaller stored.
 */
package com.teltavel.rsmc.screen.skills.leaderboard

import com.teltavel.rsmc.screen.SimpleScreen
import com.teltavel.rsmc.screen.scrolling.ScrollingListElementProcessor
import com.teltavel.rsmc.screen.scrolling.ScrollingListScreen
import com.teltavel.rsmc.screen.scrolling.SimpleScrollingList
import com.teltavel.rsmc.util.Align
import com.teltavel.rsmc.util.Leaderboards
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.text
import com.teltavel.rsmc.util.translate
import com.mojang.blaze3d.vertex.PoseStack
import java.text.DecimalFormat
import net.minecraft.client.gui.GuiComponent

/** A leaderboard: the players ranked by level or by experience, best first. */
class ScreenLeaderboard(
    title: net.minecraft.network.chat.Component,
    type: Leaderboards.Type,
    elements: List<LeaderboardElement>,
) : SimpleScreen(title, X_SIZE, Y_SIZE) {

    private val ranked = when (type) {
        // Ties on the ranked value are broken by the other value, both highest first; for example,
        // two players at level 50 with 1,000 and 2,000 experience rank the 2,000 one first.
        Leaderboards.Type.LEVEL -> elements.sortedWith(compareByDescending<LeaderboardElement> { it.level }.thenByDescending { it.exp })
        Leaderboards.Type.EXPERIENCE -> elements.sortedWith(compareByDescending<LeaderboardElement> { it.exp }.thenByDescending { it.level })
    }

    private val list = SimpleScrollingList(
        left = 8, top = 20, width = X_SIZE - 16, height = ROW_HEIGHT, rows = ROWS,
        processor = Processor(ranked, type),
    ) { ranked }

    private class Processor(private val ranked: List<LeaderboardElement>, private val type: Leaderboards.Type) :
        ScrollingListElementProcessor<LeaderboardElement> {
        override fun render(poses: PoseStack, element: LeaderboardElement, x: Int, y: Int) {
            val value = when (type) {
                Leaderboards.Type.LEVEL -> element.level.toString()
                Leaderboards.Type.EXPERIENCE -> FORMAT.format(element.exp)
            }
            // The rank is the element's indexOf position in the sorted list plus one, so the first
            // row reads 1.
            RenderUtils.drawText(poses, x + 2, y + 1, text("${ranked.indexOf(element) + 1}. ${element.name.string}"))
            // The value is right-aligned at x + 200, 4 pixels inside the list's 204-pixel width.
            RenderUtils.drawText(poses, x + X_SIZE - 20, y + 1, text(value), align = Align.right)
        }

        override fun mouseOver(poses: PoseStack, element: LeaderboardElement, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int) {
            val line = translate("gui.leaderboard.entry", element.name, element.level, FORMAT.format(element.exp))
            // This is plain text beside the cursor rather than a framed tooltip, drawn during the
            // list's drawScreen.
            RenderUtils.drawText(poses, mouseX + 12, mouseY - 12, line)
        }
    }

    override fun render(poses: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground(poses)
        GuiComponent.fill(poses, guiLeft, guiTop, guiLeft + X_SIZE, guiBottom, BACKGROUND)
        RenderUtils.drawText(poses, width / 2, guiTop + 6, title, align = Align.center)
        RenderUtils.drawText(poses, width / 2, guiBottom - 12, ScrollingListScreen.SCROLL_HELP, align = Align.center)
        list.drawScreen(poses, guiLeft, guiTop, mouseX, mouseY, width, height)
        super.render(poses, mouseX, mouseY, partialTicks)
    }

    /**
     * Scrolling outside the list box returns false and is not passed to super.
     */
    override fun mouseScrolled(mouseX: Double, mouseY: Double, amount: Double) =
        list.mouseScrolled(guiLeft, guiTop, mouseX, mouseY, amount)

    /**
     * A click on the hovered row selects it; only when no row is hovered does the default handling
     * run.
     */
    override fun mouseClicked(mouseX: Double, mouseY: Double, button: Int) =
        list.mouseClicked(button) || super.mouseClicked(mouseX, mouseY, button)

    override fun isPauseScreen() = false

    companion object {
        private const val X_SIZE = 220
        private const val ROW_HEIGHT = 12
        private const val ROWS = 15
        /**
         * 20 for the title area, 180 for the rows and 18 for the help line give a height of 218.
         */
        private const val Y_SIZE = 20 + ROW_HEIGHT * ROWS + 18
        private const val BACKGROUND = 0xC0101010.toInt()
        private val FORMAT = DecimalFormat("#,###")
    }
}
