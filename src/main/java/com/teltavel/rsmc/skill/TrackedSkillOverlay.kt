/*
 * Draws a translucent progress panel for one tracked skill in client rendering. Each render looks
 * the skill up by name and reads the player's progress for it. It sizes a dark background from the
 * widest text line and lays a green bar over it in proportion to level progress. Then it draws the
 * xp text, the skill icon and the effective and current level numbers. Every element is shifted
 * down by yOffset.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.util.DrawType
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.Scaling
import com.teltavel.rsmc.util.text
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.Font
import net.minecraft.world.entity.player.Player
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import net.minecraftforge.client.gui.GuiUtils
import java.text.DecimalFormat
import kotlin.math.roundToInt

class TrackedSkillOverlay(val skillName: String) : TrackedOverlay {
    /**
     * The lookup runs on every render and is never cached, so a name with no matching skill makes
     * render draw nothing.
     */
    private fun getSkillBase(): Skill? = Skills.get(skillName)

    @OnlyIn(Dist.CLIENT)
    override fun render(player: Player, poses: PoseStack, font: Font, yOffset: Int) {
        val skillBase = getSkillBase() ?: return
        val skillData = player.rsmc.skills[skillBase]

        val percent = skillData.levelPercentage
        val xpRemaining = skillData.expTilNextLevel
        val effectiveLevel = skillData.effectiveLevel
        val currentLevel = skillData.currentLevel
        val topString = "${DECIMAL_FORMAT.format(skillData.expSinceLastLevel)} xp"
        // percent is scaled to a percentage before formatting; for example, 0.4567 becomes 45.67
        // and prints as "45.7%" through the "#,###.#" pattern.
        val bottomString1 = "${DECIMAL_FORMAT.format(percent * 100)}% to level ${currentLevel + 1}"
        val bottomString2 = "${withSuffix(xpRemaining)} xp left"

        val topWidth = font.m_92895_(topString)
        // Both bottom lines are drawn through drawShadowedText with Scaling.half, so their
        // measurements are halved here; the top line is drawn at full size and is not halved.
        val bottomWidth1 = font.m_92895_(bottomString1) / 2

        val bottomWidth2 = font.m_92895_(bottomString2) / 2

        // maxOrNull on a fixed three-element array cannot return null, so the !! never throws.
        val sqWidth = arrayOf(topWidth, bottomWidth1, bottomWidth2).maxOrNull()!!

        GuiUtils.drawGradientRect(
            poses.m_85850_().m_85861_(),
            0,
            START_X,
            START_X + yOffset,
            START_X + sqWidth + 24,
            24 + yOffset,
            0x40000000,
            0x40000000,
        )

        // The bar's right edge is the panel's right edge scaled by progress; for example, with
        // sqWidth 60 and percent 0.5, (2 + 60 + 24) * 0.5 gives 43.
        val barWidthPx = ((START_X + sqWidth + 24) * percent).roundToInt()

        // The bar is skipped when progress rounds to zero pixels, for example at the very start of
        // a level.
        if (barWidthPx > 0) {
            GuiUtils.drawGradientRect(
                poses.m_85850_().m_85861_(),
                0,
                START_X,
                START_X + yOffset,
                barWidthPx,
                24 + yOffset,
                0x4000FF00,
                0x4000FF00,
            )
        }

        font.m_92750_(poses, topString, TEXT_START_X.toFloat(), (4 + yOffset).toFloat(), 0xFFFFFF)
        drawShadowedText(poses, TEXT_START_X, 4 + 10 + yOffset, 0xFFFFFF, bottomString1)
        drawShadowedText(poses, TEXT_START_X, 4 + 15 + yOffset, 0xFFFFFF, bottomString2)

        skillBase.render(poses, 4, 4 + yOffset)

        // The effective level is green when boosted above the current level, red when drained
        // below it, and white when they match.
        val effectiveLevelColor = when {
            effectiveLevel > currentLevel -> Colors.green.base
            effectiveLevel < currentLevel -> Colors.red.base
            else -> 0xFFFFFF
        }

        // The level numbers are drawn at x 4 over the icon column: the effective level at the top
        // and the current level at y 18.
        drawShadowedText(poses, 4, 4 + yOffset, effectiveLevelColor, effectiveLevel.toString())
        drawShadowedText(poses, 4, 18 + yOffset, 0xFFFFFF, currentLevel.toString())
    }

    private fun drawShadowedText(poses: PoseStack, x: Int, y: Int, color: Int, text: String) {
        RenderUtils.drawText(
            poses,
            x,
            y,
            text(text),
            color,
            Scaling.half,
            drawType = DrawType.shadow,
        )
    }

    companion object {
        /**
         * Text starts at x 24, leaving the left strip for the icon and level numbers.
         */
        private const val TEXT_START_X = 24
        private const val START_X = 2

        private val DECIMAL_FORMAT = DecimalFormat("#,###.#")

        private fun withSuffix(count: Double): String {
            // Values under 1000 are rounded to two decimals; for example, 123.456 becomes 12345.6,
            // which rounds to 12346 and then becomes 123.46.
            if (count < 1000) return ((count * 100).roundToInt() / 100.0).toString()
            // exp counts whole powers of 1000; for example, log(2,500,000) / log(1000) is about
            // 2.13, which truncates to 2.
            val exp = (Math.log(count) / Math.log(1000.0)).toInt()
            // exp indexes the suffix letters starting at 1, so 2,500,000 prints as "2.50M".
            // String.format uses the default locale, so the decimal separator follows it.
            return String.format("%.2f%c", count / Math.pow(1000.0, exp.toDouble()), "kMGTPE"[exp - 1])
        }
    }
}
