package com.teltavel.rsmc.screen

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.container.ContainerCrucible
import com.teltavel.rsmc.util.rsmcRL
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory

/** The potion crucible: ingredient, herb and liquid, the potion, and how far the brewing is. */
class ScreenPotionCrucible(menu: ContainerCrucible, inventory: Inventory, title: Component) :
    ScreenContainer<ContainerCrucible>(menu, inventory, title, rsmcRL("textures/gui/container/crucible.png")) {

    override fun renderLabels(poses: PoseStack, mouseX: Int, mouseY: Int) {
        super.renderLabels(poses, mouseX, mouseY)
        drawProgress(poses, 70, 40, 36, f_97732_.progressFloat)
    }
}
