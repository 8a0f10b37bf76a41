package com.teltavel.rsmc.client.armorhud.gui.widgets

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.Font
import net.minecraft.client.renderer.entity.ItemRenderer

/** A style of the armour HUD: how it draws the worn items, and the size of its box at a scale. */
interface ArmorRenderWidget {
    fun render(poses: PoseStack, hudX: Int, hudY: Int)

    fun getContainerSize(scale: Float): Pair<Int, Int>

    companion object {
        val itemRenderer: ItemRenderer get() = Minecraft.getInstance().itemRenderer
        val fontRenderer: Font get() = Minecraft.getInstance().font
    }
}
