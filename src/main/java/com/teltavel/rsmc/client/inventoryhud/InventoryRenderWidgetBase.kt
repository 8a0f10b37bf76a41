/*
 * Draws the player's 27 main inventory slots as a grid on the HUD, with a set number of columns
 * chosen by each subclass. render scales drawing through ArmorHudUtils.scale, then fills in the
 * background if one is set. It then draws each non-empty stack at its cell. getContainerSize
 * reports the same box the background covers.
 */
package com.teltavel.rsmc.client.inventoryhud

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.client.armorhud.gui.ArmorHudUtils
import com.teltavel.rsmc.toColor
import kotlin.math.roundToInt
import net.minecraft.client.Minecraft

/** The inventory HUD: the 27 slots of the main inventory (not the hotbar) in [columns] columns, on the configured background. */
abstract class InventoryRenderWidgetBase(private val columns: Int) {
    /**
     * Rounds up: 9 columns give 3 rows, and 4 columns give 7 rows, the last one partly filled.
     */
    private val rows get() = (SLOTS + columns - 1) / columns

    fun render(poses: PoseStack, hudX: Int, hudY: Int) {
        val minecraft = Minecraft.getInstance()
        val player = minecraft.player ?: return
        val scale = RSMCConfig.InventoryHud.scale.get() / 100f
        val background = RSMCConfig.InventoryHud.background.get().toColor()
        ArmorHudUtils.scale(poses, scale) { position ->
            val left = hudX + position[0]
            val top = hudY + position[1]
            // With no configured colour, no background is drawn. The +2 leaves a 1-pixel margin on
            // each side.
            background?.let { ArmorHudUtils.drawBg(left, top, columns * SLOT + 2, rows * SLOT + 2, poses, it) }
            for (index in 0 until SLOTS) {
                // Inventory indices 9 to 35, after the 9 hotbar slots.
                val stack = player.inventory.getItem(FIRST_SLOT + index)
                if (stack.isEmpty) continue
                // Example with 9 columns: index 10 is in column 1 of row 1, so it is drawn 18
                // pixels right and 18 pixels down.
                val x = left + 1 + index % columns * SLOT
                val y = top + 1 + index / columns * SLOT
                minecraft.itemRenderer.renderAndDecorateItem(stack, x, y, index)
                minecraft.itemRenderer.renderGuiItemDecorations(minecraft.font, stack, x, y)
            }
        }
    }

    fun getContainerSize(scale: Float): Pair<Int, Int> =
        (scale * (columns * SLOT + 2)).roundToInt() to (scale * (rows * SLOT + 2)).roundToInt()

    companion object {
        private const val SLOTS = 27
        private const val FIRST_SLOT = 9
        private const val SLOT = 18
    }
}
