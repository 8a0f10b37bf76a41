package com.teltavel.rsmc.client.gui.hud

import com.teltavel.rsmc.RSMCConfig
import java.awt.Color
import net.minecraft.client.Minecraft
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.player.Player

/** A widget of the HUD: its name, its place in the config, its colour, its size and how it draws. */
interface HudElement {
    val name: TranslatableComponent
    val config: RSMCConfig.Ui.Config
    val uiColor: Color

    /** Width and height; [player] is null when there is none (the size is then for the largest content). */
    fun measure(minecraft: Minecraft, player: Player?): Pair<Int, Int>

    fun render(context: HudRenderContext)
}
