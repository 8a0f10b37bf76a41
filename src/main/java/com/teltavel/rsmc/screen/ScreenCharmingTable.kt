/*
 * Draws the charming table screen on top of the shared container screen: the chosen charm's name
 * centred near the top, arrow labels on the menu's button slots, and a progress bar from the
 * menu's progress value. Hovering a button slot shows the charm's tooltip in place of the normal
 * slot tooltip.
 */
package com.teltavel.rsmc.screen

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.container.ContainerCharmingTable
import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.util.Align
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.rsmcRL
import com.teltavel.rsmc.util.translate
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory

private val GUI_TEXTURE = rsmcRL("textures/gui/container/charming_table.png")

/** The charming table: the charm chosen (buttons to change it), the jewelry and runes, and the charmed jewelry. */
class ScreenCharmingTable(menu: ContainerCharmingTable, inventory: Inventory, title: Component) :
    ScreenContainer<ContainerCharmingTable>(menu, inventory, title, GUI_TEXTURE) {

    override fun renderLabels(poses: PoseStack, mouseX: Int, mouseY: Int) {
        super.renderLabels(poses, mouseX, mouseY)
        // Falls back to translated placeholder text when no charm is chosen.
        val charm = f_97732_.charm?.displayName ?: translate("gui.charming_table.no_charm")
        RenderUtils.drawText(poses, imageWidth / 2, 21, charm, LABEL_COLOR, align = Align.center)
        // Buttons are taken in the menu's slot order, so the first SlotButton gets "<" and the
        // second ">"; a missing button is simply not drawn.
        val buttons = f_97732_.f_38839_.filterIsInstance<SlotButton>()
        buttons.getOrNull(0)?.let { drawButton(poses, it, "<") }
        buttons.getOrNull(1)?.let { drawButton(poses, it, ">") }
        drawProgress(poses, 112, 51, 20, f_97732_.progressFloat)
    }

    override fun renderTooltip(poses: PoseStack, mouseX: Int, mouseY: Int) {
        // Any button slot shows the charm tooltip, and with no charm nothing is shown, because the
        // return skips the default tooltip either way.
        if (hoveredSlot is SlotButton) {
            f_97732_.charm?.let { renderComponentTooltip(poses, it.tooltip, mouseX, mouseY) }
            return
        }
        super.renderTooltip(poses, mouseX, mouseY)
    }
}
