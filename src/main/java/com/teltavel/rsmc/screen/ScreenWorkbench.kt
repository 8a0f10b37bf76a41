package com.teltavel.rsmc.screen

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.container.ContainerWorkbench
import com.teltavel.rsmc.util.rsmcRL
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory

/** The workbench: materials and nails, the material and room size, the prefab, and how far its making is. */
class ScreenWorkbench(menu: ContainerWorkbench, inventory: Inventory, title: Component) :
    ScreenContainer<ContainerWorkbench>(menu, inventory, title, rsmcRL("textures/gui/container/workbench.png"), 176, ContainerWorkbench.INVENTORY_Y + 82) {

    override fun renderLabels(poses: PoseStack, mouseX: Int, mouseY: Int) {
        super.renderLabels(poses, mouseX, mouseY)
        drawProgress(poses, ContainerWorkbench.SIDE_X - 4, 94, 24, f_97732_.progressFloat)
    }
}
