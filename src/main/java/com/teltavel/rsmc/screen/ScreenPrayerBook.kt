/*
 * Draws one page of a prayer book from the container's state: the book name or title, the prayer
 * points, and each visible prayer on its button, lit when active. It also draws the four
 * navigation buttons and the page number. Buttons are mapped back to prayers by position, so
 * drawing and tooltips both rely on an 18-pixel grid from x 8 and GRID_Y.
 */
package com.teltavel.rsmc.screen

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.container.ContainerPrayerBook
import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.roundToTenths
import com.teltavel.rsmc.skill.prayer.prayerbook.PrayerBook
import com.teltavel.rsmc.util.Align
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.Scaling
import com.teltavel.rsmc.util.rsmcRL
import com.teltavel.rsmc.util.text
import com.teltavel.rsmc.util.translate
import net.minecraft.client.gui.GuiComponent
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory

/** The prayer book: a page of prayers, the active ones lit, the prayer points, and the buttons for the book and the page. */
class ScreenPrayerBook(menu: ContainerPrayerBook, inventory: Inventory, title: Component) :
    ScreenContainer<ContainerPrayerBook>(menu, inventory, title, rsmcRL("textures/gui/container/prayer_book.png"), 176, 130) {

    /**
     * Gives a row-major index into visiblePrayers. For example, a button at x 44, y 31 is row
     * (31-13)/18 = 1 and column (44-8)/18 = 2, so its index is width + 2. Buttons at or below
     * NAVIGATION_Y belong to the navigation row and have no prayer.
     */
    private fun prayerIndex(slot: SlotButton): Int? {
        if (slot.y >= NAVIGATION_Y) return null
        return (slot.y - GRID_Y) / 18 * PrayerBook.grid.width + (slot.x - 8) / 18
    }

    override fun renderLabels(poses: PoseStack, mouseX: Int, mouseY: Int) {
        val prayerData = f_97732_.player.rsmc.prayer
        val book = f_97732_.selectedPrayerBook
        val prayers = f_97732_.visiblePrayers
        RenderUtils.drawText(poses, 8, 3, book?.displayName ?: title, LABEL_COLOR, Scaling.half)
        val points = translate("gui.prayer_book.points", prayerData.prayerPoints.roundToTenths(), prayerData.maxPrayerPoints.roundToTenths())
        RenderUtils.drawText(poses, imageWidth - 8, 3, points, LABEL_COLOR, Scaling.half, Align.right)
        for (slot in f_97732_.f_38839_.filterIsInstance<SlotButton>()) {
            // A button past the end of visiblePrayers, as on a part-filled page, is skipped.
            val prayer = prayerIndex(slot)?.let { prayers.getOrNull(it) } ?: continue
            // The highlight fills an 18 by 18 box starting one pixel up and left of the slot,
            // drawn before the prayer so it lies underneath.
            if (prayerData.isActive(prayer)) GuiComponent.fill(poses, slot.x - 1, slot.y - 1, slot.x + 17, slot.y + 17, ACTIVE_COLOR)
            prayer.render(poses, slot.x, slot.y)
        }
        val navigation = f_97732_.f_38839_.filterIsInstance<SlotButton>().filter { it.y >= NAVIGATION_Y }
        // zip pairs labels with navigation buttons in slot order; if there are fewer than four
        // buttons, the extra labels are dropped.
        listOf("<", ">", "<", ">").zip(navigation).forEach { (label, slot) -> drawButton(poses, slot, label) }
        // The page is shown one-based, and out of 1 when no book is selected.
        val page = "${f_97732_.selectedPageIndex + 1}/${book?.pageCount ?: 1}"
        RenderUtils.drawText(poses, 134, NAVIGATION_Y + 4, text(page), LABEL_COLOR, align = Align.center)
    }

    override fun renderTooltip(poses: PoseStack, mouseX: Int, mouseY: Int) {
        // A slot that is not a SlotButton, or a button with no prayer, gets no tooltip at all.
        val slot = hoveredSlot as? SlotButton ?: return
        val prayer = prayerIndex(slot)?.let { f_97732_.visiblePrayers.getOrNull(it) } ?: return
        renderComponentTooltip(poses, prayer.tooltip, mouseX, mouseY)
    }

    companion object {
        private const val GRID_Y = 13
        private const val NAVIGATION_Y = 109
        private const val ACTIVE_COLOR = 0x80FFFF80.toInt()
    }
}
