package com.teltavel.rsmc.client.gui.hud

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Minecraft
import net.minecraft.world.entity.player.Player

/** What a HUD widget draws with: the client, its player and the poses (placed at the widget's corner). */
class HudRenderContext(val minecraft: Minecraft, val player: Player, val poses: PoseStack)
