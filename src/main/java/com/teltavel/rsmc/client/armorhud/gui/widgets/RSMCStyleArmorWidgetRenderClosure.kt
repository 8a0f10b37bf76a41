package com.teltavel.rsmc.client.armorhud.gui.widgets

import com.mojang.blaze3d.vertex.PoseStack

// Draws every slot of the RSMC style at its place, from the scaled position
internal class RSMCStyleArmorWidgetRenderClosure(private val poses: PoseStack, private val hudX: Int, private val hudY: Int) : (IntArray) -> Unit {
    override fun invoke(position: IntArray) {
        for ((slot, place) in RSMCStyleArmorWidget.slotPositions) {
            RSMCStyleArmorWidget.renderSlot(slot, place, poses, hudX + position[0], hudY + position[1])
        }
    }
}
