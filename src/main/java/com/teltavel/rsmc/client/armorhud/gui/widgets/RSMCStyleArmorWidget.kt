/*
 * Draws the mod-style armor HUD. render turns the config scale percentage into a factor and runs
 * the render closure inside ArmorHudUtils.scale. slotPositions places each slot on a 3-column by
 * 5-row grid of 25 px cells, and renderSlot turns a cell into pixel offsets to draw the slot
 * background, the cell texture, the item and its decorations. getContainerSize gives the scaled
 * size of that grid.
 */
package com.teltavel.rsmc.client.armorhud.gui.widgets

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.client.armorhud.gui.ArmorHudUtils
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.rsmcRL
import com.mojang.blaze3d.vertex.PoseStack
import kotlin.math.roundToInt
import net.minecraft.client.Minecraft
import net.minecraft.world.entity.EquipmentSlot
import net.minecraftforge.client.RenderProperties

object RSMCStyleArmorWidget : ArmorRenderWidget {
    override fun render(poses: PoseStack, hudX: Int, hudY: Int) {
        // A config value of 150 gives 1.5f.
        val scale = RSMCConfig.ArmorHud.scale.get().toFloat() / 100.0f

        ArmorHudUtils.scale(poses, scale, RSMCStyleArmorWidgetRenderClosure(poses, hudX, hudY))
    }

    override fun getContainerSize(scale: Float): Pair<Int, Int> {
        // 3 columns × 25 = 75 and 5 rows × 25 = 125. At a scale of 1.5, 112.5 and 187.5 round up
        // to 113 and 188.
        return (scale * 75).roundToInt() to (scale * 125).roundToInt()
    }

    private const val SLOT_WIDTH = 25
    private const val SLOT_HEIGHT = 25

    private val BG_TEXTURE = rsmcRL("textures/gui/hud/armor_hud.png")

    /**
     * Each pair is (column, row), with columns 0–2 and rows 0–4.
     */
    internal val slotPositions: List<Pair<Enum<*>, Pair<Int, Int>>> = listOf(
        RSMCEquipmentSlot.CAPE to (0 to 1),
        RSMCEquipmentSlot.AMMO to (2 to 1),
        RSMCEquipmentSlot.HAND to (0 to 2),
        RSMCEquipmentSlot.GLOVES to (2 to 4),
        RSMCEquipmentSlot.NECK to (1 to 1),
        EquipmentSlot.HEAD to (1 to 0),
        EquipmentSlot.CHEST to (1 to 2),
        EquipmentSlot.LEGS to (1 to 3),
        EquipmentSlot.FEET to (1 to 4),
        EquipmentSlot.OFFHAND to (2 to 2),
        EquipmentSlot.MAINHAND to (0 to 4),
    )

    internal fun renderSlot(
        slot: Enum<*>,
        slotPosition: Pair<Int, Int>,
        poses: PoseStack,
        hudX: Int,
        hudY: Int
    ) {
        val (x, y) = slotPosition
        val player = Minecraft.getInstance().player ?: return

        // A missing player, a switched-off or unknown slot, or an empty stack returns early, so
        // nothing is drawn for that cell, not even its background.
        val stack = ArmorHudUtils.getStackFromSlot(slot) ?: return
        if (stack.isEmpty) return

        // For example, GLOVES at (2, 4) gives offsets (50, 100).
        val xOffset = x * SLOT_WIDTH
        val yOffset = y * SLOT_HEIGHT

        // Insets the background and the 16 px item by 4 px inside the 24 px cell.
        val rel = 4

        ArmorHudUtils.drawSlotBg(xOffset + rel, yOffset + rel, poses)
        RenderUtils.drawTexture(poses, BG_TEXTURE, xOffset, yOffset, 1000, 90f, 0f, 24, 24, 256, 256)

        // Uses the shared widget font when the item's render properties give no font of their own.
        val font = RenderProperties.get(stack).getFont(stack) ?: ArmorRenderWidget.fontRenderer

        ArmorRenderWidget.itemRenderer.renderAndDecorateItem(
            player,
            stack,
            hudX + xOffset + rel,
            hudY + yOffset + rel,
            0
        )
        ArmorRenderWidget.itemRenderer.renderGuiItemDecorations(
            font,
            stack,
            hudX + xOffset + rel,
            hudY + yOffset + rel
        )
    }
}
