package com.teltavel.rsmc.skill

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.Font
import net.minecraft.world.entity.player.Player
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

/** An overlay the player chose to track on the HUD; [yOffset] is where its box starts. */
interface TrackedOverlay {
    @OnlyIn(Dist.CLIENT)
    fun render(player: Player, poses: PoseStack, font: Font, yOffset: Int)
}
