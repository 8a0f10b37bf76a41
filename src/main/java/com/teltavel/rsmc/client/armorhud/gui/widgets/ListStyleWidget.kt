/*
 * Draws the armour HUD as a vertical list, using the slot order of RSMCStyleArmorWidget. Inside
 * ArmorHudUtils.scale, each non-empty slot gets its own row with a background, an icon and
 * decorations. Unless slim, it also gets the item's name, and the durability left for damageable
 * items. getContainerSize reports the box at a scale, with one row for every slot.
 */
package com.teltavel.rsmc.client.armorhud.gui.widgets

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.client.armorhud.gui.ArmorHudUtils
import kotlin.math.roundToInt
import net.minecraft.network.chat.TextComponent

/**
 * The armour HUD as a list: a row for each worn item with its icon and, unless slim, its name
 * (and durability when it wears out).
 */
open class ArmorListWidget(private val slim: Boolean) : ArmorRenderWidget {
    /**
     * A getter, so the slot list is rebuilt from RSMCStyleArmorWidget each time it is read.
     */
    private val slots get() = RSMCStyleArmorWidget.slotPositions.map { it.first }

    override fun render(poses: PoseStack, hudX: Int, hudY: Int) {
        // The config holds a percentage: 150 gives a scale of 1.5.
        val scale = RSMCConfig.ArmorHud.scale.get() / 100f
        ArmorHudUtils.scale(poses, scale) { position ->
            var row = 0
            for (slot in slots) {
                val stack = ArmorHudUtils.getStackFromSlot(slot) ?: continue
                if (stack.isEmpty) continue
                // The 2 is padding inside the box. row counts only drawn items, so empty slots
                // leave no gap in the list.
                val x = hudX + position[0] + 2
                val y = hudY + position[1] + 2 + row * ROW_HEIGHT
                ArmorHudUtils.drawSlotBg(x, y, poses)
                ArmorRenderWidget.itemRenderer.renderAndDecorateItem(stack, x, y, row)
                ArmorRenderWidget.itemRenderer.renderGuiItemDecorations(ArmorRenderWidget.fontRenderer, stack, x, y)
                if (!slim) {
                    val text = if (stack.isDamageableItem) {
                        // Example: a max damage of 250 with 50 damage taken appends " 200/250".
                        stack.hoverName.copy().append(TextComponent(" ${stack.maxDamage - stack.damageValue}/${stack.maxDamage}"))
                    } else {
                        stack.hoverName
                    }
                    ArmorRenderWidget.fontRenderer.draw(poses, text, x + 20f, y + 4f, TEXT_COLOR)
                }
                row++
            }
        }
    }

    /**
     * Height is for every slot, whether filled or not. With 4 slots at scale 1: 4 × 20 + 4 = 84;
     * width is 150, or 22 when slim.
     */
    override fun getContainerSize(scale: Float): Pair<Int, Int> =
        (scale * if (slim) SLIM_WIDTH else WIDTH).roundToInt() to (scale * (slots.size * ROW_HEIGHT + 4)).roundToInt()

    companion object {
        private const val ROW_HEIGHT = 20
        private const val WIDTH = 150
        private const val SLIM_WIDTH = 22
        private const val TEXT_COLOR = 0xFFFFFF
    }
}

/** The list with the names. */
object ListStyleWidget : ArmorListWidget(false)
