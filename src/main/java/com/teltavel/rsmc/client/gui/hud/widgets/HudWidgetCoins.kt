/*
 * Draws the player's gold pieces as an abbreviated yellow label. Beneath it, aligned to the
 * label's right edge, it shows the signed amount of the most recent coin change. The change stays
 * for 3000 ms after its start time and is then cleared from the player data.
 */
package com.teltavel.rsmc.client.gui.hud.widgets

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.client.gui.hud.HudElement
import com.teltavel.rsmc.client.gui.hud.HudRenderContext
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.screen.abbreviated
import com.teltavel.rsmc.util.translate
import com.mojang.blaze3d.systems.RenderSystem
import java.awt.Color
import kotlin.math.abs
import net.minecraft.client.Minecraft
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.player.Player

class HudWidgetCoins(
    override val name: TranslatableComponent,
    override val config: RSMCConfig.Ui.Config,
    override val uiColor: Color
) : HudElement {

    private fun getText(coins: Int) =
        translate("gui.trade.coins", abbreviated(coins))

    override fun measure(minecraft: Minecraft, player: Player?): Pair<Int, Int> {
        val font = minecraft.f_91062_
        // With no player, the width is measured for 999999999 coins, so the layout reserves room
        // for a long count.
        val coins = player?.rsmc?.goldPieces ?: 999999999
        return Pair(font.m_92852_(getText(coins)), 12)
    }

    override fun render(context: HudRenderContext) {
        val font = context.minecraft.f_91062_
        val string = getText(context.player.rsmc.goldPieces)

        val stringWidth = font.m_92852_(string)

        RenderSystem.m_157429_(1f, 1f, 1f, 1f)
        font.m_92889_(context.poses, string, 0f, 0f, 0xDDDD00)

        context.player.rsmc.let {
            // This returns from render entirely when there is no recent change.
            val coinMessage = it.recentCoinMessage ?: return

            // The expired message is still drawn this frame, and the next frame exits at the
            // return above.
            if (System.currentTimeMillis() - coinMessage.startTime > 3000) {
                it.recentCoinMessage = null
            }

            // For example, an amount of -250 gives "-250" and an amount of 40 gives "+40".
            val sign = (if (coinMessage.amount < 0) "-" else "+")
            val amount = "${sign}${abs(coinMessage.amount)}"
            val coinStringWidth = font.m_92895_(amount)
            // Subtracting the change's width from the label's width makes both end at the same x,
            // with the change drawn 10 px lower.
            font.m_92883_(context.poses, amount, stringWidth - coinStringWidth.toFloat(), 10f, 0xDDDD00)
        }
    }
}
