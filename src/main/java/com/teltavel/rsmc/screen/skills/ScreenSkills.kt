/*
 * Lays out the player's skills as a grid of coloured cells, each a SkillGuiModule at its skill's
 * coordinates, with two total cells on a row below. The cell list is built once when the screen is
 * made. Grid size and centred origin are recomputed from it on each use, so the same geometry
 * drives drawing, tooltips and clicks.
 */
package com.teltavel.rsmc.screen.skills

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.Align
import com.teltavel.rsmc.util.Leaderboards
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.translate
import com.mojang.blaze3d.vertex.PoseStack
import java.text.DecimalFormat
import net.minecraft.client.gui.GuiComponent
import net.minecraft.client.gui.screens.Screen
import net.minecraft.world.entity.player.Player

/**
 * The skills tab: a cell for each skill at its place, and the totals below; the mouse over a cell shows its
 * tooltip and a click goes to its module.
 */
class ScreenSkills(private val player: Player) : Screen(translate("gui.skills")) {

    private val cells: List<Pair<Pair<Int, Int>, SkillGuiModule>> = run {
        val skills = player.rsmc.skills
        val skillCells = Skills.map { skill -> skill.coordinates to SkillModule(skill.colors.second, skills.get(skill), skill) }
        // The totals go one row below the deepest skill; with no skills the maximum is taken as
        // -1, so they land on row 0.
        val totalRow = (skillCells.maxOfOrNull { it.first.second } ?: -1) + 1
        skillCells + listOf(
            (0 to totalRow) to TotalModule(Colors.gray.dark, "level", Leaderboards.Type.LEVEL) { skills.sumOf { it.currentLevel }.toString() },
            (1 to totalRow) to TotalModule(Colors.gray.dark, "experience", Leaderboards.Type.EXPERIENCE) { FORMAT.format(skills.sumOf { it.totalExperience }) },
        )
    }

    private val columns get() = (cells.maxOfOrNull { it.first.first } ?: 0) + 1
    private val rows get() = (cells.maxOfOrNull { it.first.second } ?: 0) + 1
    private val left get() = (width - columns * CELL_WIDTH) / 2
    private val top get() = (height - rows * CELL_HEIGHT) / 2

    private fun cellAt(mouseX: Double, mouseY: Double): SkillGuiModule? {
        // floorDiv keeps positions left of or above the grid negative; for example, 5 pixels left
        // gives column -1, which matches no cell, instead of column 0.
        val column = Math.floorDiv((mouseX - left).toInt(), CELL_WIDTH)
        val row = Math.floorDiv((mouseY - top).toInt(), CELL_HEIGHT)
        return cells.firstOrNull { it.first == column to row }?.second
    }

    override fun render(poses: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground(poses)
        RenderUtils.drawText(poses, width / 2, top - 12, title, Colors.yellow.base, align = Align.center)
        for ((place, module) in cells) {
            val x = left + place.first * CELL_WIDTH
            val y = top + place.second * CELL_HEIGHT
            // Each fill stops one pixel short of the next cell, leaving a gap. The or with OPAQUE
            // sets the alpha byte, so the fill shows whatever alpha getColor returns.
            GuiComponent.fill(poses, x, y, x + CELL_WIDTH - 1, y + CELL_HEIGHT - 1, module.getColor() or OPAQUE)
            module.render(poses, x + 1, y + 1)
        }
        super.render(poses, mouseX, mouseY, partialTicks)
        // The tooltip is drawn after super.render so it lies over the widgets.
        cellAt(mouseX.toDouble(), mouseY.toDouble())?.let { renderComponentTooltip(poses, it.getTooltip(), mouseX, mouseY) }
    }

    override fun mouseClicked(mouseX: Double, mouseY: Double, button: Int): Boolean {
        // Clicks outside every cell fall through to the default screen handling.
        val module = cellAt(mouseX, mouseY) ?: return super.mouseClicked(mouseX, mouseY, button)
        return module.click(this, player, button)
    }

    override fun isPauseScreen() = false

    companion object {
        private const val CELL_WIDTH = 38
        private const val CELL_HEIGHT = 20
        private const val OPAQUE = 0xFF shl 24
        private val FORMAT = DecimalFormat("#,###")
    }
}
