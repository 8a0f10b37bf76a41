/*
 * Client screen that shows the menu's recipe list as a grid of result icons, nine columns by six
 * rows starting at (8, 18), scrolled by whole rows. recipeAt turns a mouse position into a recipe
 * index, and tooltips and clicks both go through it. scrollRow is the only state the screen keeps
 * itself; the recipes, current result and crafting flag belong to the menu. A click updates the
 * menu's result and crafting flag on the client first, then sends the same index and flag to the
 * server.
 */
package com.teltavel.rsmc.screen

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.container.ContainerMobileCrafting
import com.teltavel.rsmc.packets.MobileCraftingMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.util.rsmcRL
import net.minecraft.client.gui.GuiComponent
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory
import kotlin.math.sign

/**
 * Mobile crafting: what the player can make from their inventory, as rows of results; a click on one crafts it
 * over and over (a click on the one being crafted stops), the wheel scrolls the rows.
 */
class ScreenMobileCrafting(menu: ContainerMobileCrafting, inventory: Inventory, title: Component) :
    ScreenContainer<ContainerMobileCrafting>(menu, inventory, title, rsmcRL("textures/gui/container/mobile_crafting.png"), 176, 247) {

    /**
     * First recipe row shown; mouseScrolled keeps it between 0 and the last row that still fills
     * all six visible rows.
     */
    private var scrollRow = 0

    private fun recipeAt(mouseX: Double, mouseY: Double): Int? {
        // floorDiv rather than plain division, so a position just left of or above the grid gives
        // -1 and is rejected; truncation would give 0 and hit the first cell.
        val column = Math.floorDiv((mouseX - leftPos - LIST_X).toInt(), 18)
        val row = Math.floorDiv((mouseY - topPos - LIST_Y).toInt(), 18)
        if (column !in 0 until COLUMNS || row !in 0 until ROWS) return null
        // Example: scrollRow 2, row 1, column 3 gives (2 + 1) * 9 + 3 = 30; cells past the list
        // end, as in a partly filled last row, give null.
        return ((scrollRow + row) * COLUMNS + column).takeIf { it in f_97732_.recipes.indices }
    }

    override fun renderLabels(poses: PoseStack, mouseX: Int, mouseY: Int) {
        super.renderLabels(poses, mouseX, mouseY)
        val recipes = f_97732_.recipes
        val current = f_97732_.currentResult
        for (row in 0 until ROWS) {
            for (column in 0 until COLUMNS) {
                val recipe = recipes.getOrNull((scrollRow + row) * COLUMNS + column) ?: continue
                val x = LIST_X + column * 18
                val y = LIST_Y + row * 18
                // The cell is highlighted only while crafting is on and it holds the current
                // result.
                if (recipe == current && f_97732_.crafting) GuiComponent.fill(poses, x - 1, y - 1, x + 17, y + 17, CRAFTING_COLOR)
                recipe.recipeResult.outputs.firstOrNull()?.let { itemRenderer.renderAndDecorateItem(it, x, y, 0) }
            }
        }
        drawProgress(poses, LIST_X, LIST_Y + ROWS * 18 + 4, COLUMNS * 18, f_97732_.getProgressPercentage())
    }

    override fun renderTooltip(poses: PoseStack, mouseX: Int, mouseY: Int) {
        val recipe = recipeAt(mouseX.toDouble(), mouseY.toDouble())?.let { f_97732_.recipes[it] }
            ?: return super.renderTooltip(poses, mouseX, mouseY)
        renderComponentTooltip(poses, recipe.recipeResult.outputs.map { it.hoverName }, mouseX, mouseY)
    }

    override fun mouseClicked(mouseX: Double, mouseY: Double, button: Int): Boolean {
        val index = recipeAt(mouseX, mouseY) ?: return super.mouseClicked(mouseX, mouseY, button)
        // Clicking the recipe already being crafted turns crafting off; any other click selects
        // that recipe and starts it.
        val crafting = !(f_97732_.crafting && f_97732_.recipes[index] == f_97732_.currentResult)
        f_97732_.updateResult(index)
        f_97732_.crafting = crafting
        RSMCPacketHandler.sendToServer(MobileCraftingMessage(index, crafting))
        return true
    }

    override fun mouseScrolled(mouseX: Double, mouseY: Double, delta: Double): Boolean {
        // Rows needed, rounded up: 10 recipes make 2 rows. Each scroll event moves one row
        // whatever the delta's size, and scrolling up lowers scrollRow.
        val rows = (f_97732_.recipes.size + COLUMNS - 1) / COLUMNS
        scrollRow = (scrollRow - sign(delta).toInt()).coerceIn(0, (rows - ROWS).coerceAtLeast(0))
        return true
    }

    companion object {
        private const val LIST_X = 8
        private const val LIST_Y = 18
        private const val COLUMNS = 9
        private const val ROWS = 6
        private const val CRAFTING_COLOR = 0x8040C040.toInt()
    }
}
