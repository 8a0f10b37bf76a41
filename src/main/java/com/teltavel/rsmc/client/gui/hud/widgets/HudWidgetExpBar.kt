/*
 * Shows an experience bar after the player gains skill exp. A 182-px bar is filled by the skill's
 * level percentage, with the current and next level at either end and the skill icon centred
 * between them. The signed gain is added for the first 60 ticks. The message is read from the
 * player's skills each frame, and once it is older than 140 ticks it is cleared, so the bar
 * vanishes on the next frame.
 */
package com.teltavel.rsmc.client.gui.hud.widgets

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.client.gui.hud.HudElement
import com.teltavel.rsmc.client.gui.hud.HudRenderContext
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.roundToTenths
import com.teltavel.rsmc.signCharacter
import com.mojang.blaze3d.systems.RenderSystem
import java.awt.Color
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiComponent
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.player.Player

class HudWidgetExpBar(
    override val name: TranslatableComponent,
    override val config: RSMCConfig.Ui.Config,
    override val uiColor: Color
) : HudElement {

    override fun measure(minecraft: Minecraft, player: Player?): Pair<Int, Int> {
        val width = 182
        val height = 5 + 9 + 8
        return Pair(width, height)
    }

    override fun render(context: HudRenderContext) {
        // The width always comes from measure, which is a fixed 182.
        val width = measure(context.minecraft, context.player).component1()

        val player = context.player
        val level = player.f_19853_

        val skillMessage = player.rsmc.skills.lastExpMessage ?: return
        val skill = skillMessage.skill.skillBase ?: return

        val time = level.m_46467_() - skillMessage.startTime

        // The stale message is still drawn this frame, and the next frame returns early because
        // the message is now null.
        if (time > 140) {
            player.rsmc.skills.lastExpMessage = null
        }

        RenderSystem.m_157456_(0, GuiComponent.f_93098_)

        // This call and the fill call below differ only in v (64 versus 69) and width: this one is
        // the full-width background, the later one the filled part.
        GuiComponent.m_93133_(context.poses, 0, 0, 0.0f, 64.0f, width, 5, 256, 256)

        // For example, a percentage of 0.5 gives 0.5 * 183 = 91 px of fill.
        val levelWidth = (skillMessage.skill.levelPercentage * (width + 1).toFloat()).toInt()

        // At 0 percent the fill is skipped, leaving only the background.
        if (levelWidth > 0) {
            GuiComponent.m_93133_(context.poses, 0, 0, 0.0f, 69.0f, levelWidth, 5, 256, 256)
        }

        val currLevel = skillMessage.skill.currentLevel.toString()
        val nextLevel = (skillMessage.skill.currentLevel + 1).toString()

        val font = context.minecraft.f_91062_

        font.m_92750_(context.poses, currLevel, 0f, 6f, 0xFFFFFF)
        // The next level is right-aligned by subtracting its text width from the bar width.
        font.m_92750_(context.poses, nextLevel, width - font.m_92895_(nextLevel).toFloat(), 6f, 0xFFFFFF)

        // Offsetting by 8 from the centre places the icon midway along the bar.
        skill.render(context.poses, width / 2 - 8, 6)

        // Only for the first 60 ticks, the gain is drawn as the sign character followed by exp
        // rounded to tenths, in the skill's first colour.
        if (time < 60) {
            val exp = skillMessage.exp
            val txt = "${exp.signCharacter()}${exp.roundToTenths()}"
            font.m_92750_(context.poses, txt, width / 2 + 8f, 10.5f, skill.colors.first)
        }
    }

}
