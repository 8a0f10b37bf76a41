/*
 * Draws the equipment screen's labels: text on up to three button slots, the fighting style name,
 * the special energy as tenths-rounded text and as a bar, and the inventory title.
 */
package com.teltavel.rsmc.screen

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.container.ContainerEquipment
import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.roundToTenths
import com.teltavel.rsmc.util.Align
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.Scaling
import com.teltavel.rsmc.util.rsmcRL
import com.teltavel.rsmc.util.translate
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory

/** The equipment: the worn items, the fighting style (buttons to change it) and the special attack energy (a button arms it). */
class ScreenEquipment(menu: ContainerEquipment, inventory: Inventory, title: Component) :
    ScreenContainer<ContainerEquipment>(menu, inventory, title, rsmcRL("textures/gui/container/equipment.png")) {

    override fun renderLabels(poses: PoseStack, mouseX: Int, mouseY: Int) {
        val rsmc = f_97732_.player.rsmc
        // SlotButton entries of f_97732_.f_38839_ are taken in order. Index 0 and 1 get "<" and
        // ">", and index 2 shows "*" while special is active, otherwise "o". Any missing index is
        // skipped.
        val buttons = f_97732_.f_38839_.filterIsInstance<SlotButton>()
        buttons.getOrNull(0)?.let { drawButton(poses, it, "<") }
        buttons.getOrNull(1)?.let { drawButton(poses, it, ">") }
        buttons.getOrNull(2)?.let { drawButton(poses, it, if (rsmc.isSpecialActive) "*" else "o") }
        RenderUtils.drawText(poses, 134, 66, f_97732_.equipment.fightingStyle.displayName, LABEL_COLOR, Scaling.fit(36, 1f), Align.center)
        RenderUtils.drawText(poses, 76, 12, translate("gui.equipment.special", rsmc.specialEnergy.roundToTenths()), LABEL_COLOR, Scaling.fit(72, 1f))
        // Energy is divided by 100 for the bar, so 45.0 fills 0.45 of its 72-pixel width.
        drawProgress(poses, 76, 24, 72, (rsmc.specialEnergy / 100.0).toFloat())
        RenderUtils.drawText(poses, 8, inventoryLabelY, playerInventoryTitle, LABEL_COLOR)
    }
}
