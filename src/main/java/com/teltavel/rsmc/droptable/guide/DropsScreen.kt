/*
 * Shows drops in a 200 by 200 screen with a scrolling list of eight 18-pixel rows. Each row is
 * drawn by Processor: the provider's extra graphics, then the title with an optional percentage in
 * front of it. Scroll and click events go to the list first. A click the list handles passes the
 * mouse button and the title to the selected drop's provider. Rendering draws the background, the
 * centred title, the list and the scroll help, and then the superclass.
 */
package com.teltavel.rsmc.droptable.guide

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.screen.SimpleScreen
import com.teltavel.rsmc.screen.scrolling.ScrollingListElementProcessor
import com.teltavel.rsmc.screen.scrolling.ScrollingListScreen
import com.teltavel.rsmc.screen.scrolling.SimpleScrollingList
import com.teltavel.rsmc.util.Align
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.Scaling
import com.teltavel.rsmc.util.text
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.network.chat.Component
import java.text.DecimalFormat

/** Lists drops with their chance (null: always given); a click opens what lies behind a drop. */
class DropsScreen(title: Component, private val drops: List<Pair<Drop, Float?>>) : SimpleScreen(title, X_SIZE, Y_SIZE) {

    /**
     * The trailing lambda supplies the rows and returns the list this screen was built with.
     */
    private val list = SimpleScrollingList(
        left = 8, top = 20, width = X_SIZE - 16, height = ROW_HEIGHT, rows = ROWS,
        processor = Processor
    ) { drops }

    override fun m_6050_(mouseX: Double, mouseY: Double, delta: Double): Boolean =
        list.mouseScrolled(guiLeft, guiTop, mouseX, mouseY, delta)

    override fun m_6375_(mouseX: Double, mouseY: Double, button: Int): Boolean {
        // Clicks the list does not handle go to the base screen; a handled click with nothing
        // selected is still consumed.
        if (!list.mouseClicked(button)) return super.m_6375_(mouseX, mouseY, button)
        val drop = list.selected?.first ?: return true
        drop.provider.onClick(button, drop.provider.title)
        return true
    }

    override fun m_6305_(poses: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        m_7333_(poses)
        RenderUtils.drawText(poses, f_96543_ / 2, guiTop + 6, f_96539_, align = Align.center)
        list.drawScreen(poses, guiLeft, guiTop, mouseX, mouseY, f_96543_, f_96544_)
        RenderUtils.drawText(poses, f_96543_ / 2, guiBottom - 12, ScrollingListScreen.SCROLL_HELP, align = Align.center)
        // The superclass renders after the list and the text, so anything it draws lies on top of
        // them.
        super.m_6305_(poses, mouseX, mouseY, partialTicks)
    }

    private object Processor : ScrollingListElementProcessor<Pair<Drop, Float?>> {
        override fun render(poses: PoseStack, element: Pair<Drop, Float?>, x: Int, y: Int) {
            val (drop, chance) = element
            drop.provider.renderExtra(poses, x, y)
            // PERCENT multiplies by 100 and keeps up to two decimals: 0.125 shows as "12.5% "
            // before the title, and 0.00123 as "0.12% ". A null chance shows the title alone.
            val label = chance?.let { text("${PERCENT.format(it)} ").append(drop.provider.title) } ?: drop.provider.title
            // The text starts one row height plus 2 pixels in, past the provider's extra graphics,
            // and is given Scaling.fit with X_SIZE - 40 = 160 pixels.
            RenderUtils.drawText(poses, x + ROW_HEIGHT + 2, y + 5, label, scaling = Scaling.fit(X_SIZE - 40, 1f))
        }

        override fun mouseOver(poses: PoseStack, element: Pair<Drop, Float?>, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int) {
            val drop = element.first
            drop.provider.getTooltips(drop.dropData.tooltipItems).forEach {
                it.render(poses, mouseX, mouseY, screenWidth, screenHeight, 0xF0100010.toInt(), 0x505000FF, 0x5028007F)
            }
        }
    }

    companion object {
        private const val X_SIZE = 200
        private const val Y_SIZE = 200
        private const val ROW_HEIGHT = 18
        private const val ROWS = 8
        private val PERCENT = DecimalFormat("##.##%")
    }
}
