package com.teltavel.rsmc.screen.skills

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Player

/** One cell of the skills screen: its colour, what it draws, its tooltip and what a click on it does. */
interface SkillGuiModule {
    fun getColor(): Int

    fun render(poses: PoseStack, x: Int, y: Int)

    fun getTooltip(): List<Component>

    /** True when the click was used. */
    fun click(skills: ScreenSkills, player: Player, mouseButton: Int): Boolean
}
