/*
 * Shows one button per cell of PrayerBook.grid for the current page of the selected book, plus
 * four buttons that switch books and flip pages. The selected book is read from and written to the
 * player's RSMC prayer data, so it outlives the menu. The page index belongs to this menu and
 * starts at 0.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.prayer.Prayer
import com.teltavel.rsmc.skill.prayer.Prayers
import com.teltavel.rsmc.skill.prayer.prayerbook.PrayerBook
import com.teltavel.rsmc.skill.prayer.prayerbook.PrayerBooks
import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player

/** The prayer book: a page of prayers to switch on and off, and buttons for the book and the page. */
class ContainerPrayerBook(windowId: Int, playerInventory: Inventory) :
    ContainerInventoryBase(ContainerLibrary.prayerBook, windowId, playerInventory) {

    private val buttons = SimpleContainer(1)

    var selectedPageIndex = 0
        private set

    var selectedPrayerBook: PrayerBook?
        get() = player.rsmc.prayer.prayerBook
        private set(value) {
            player.rsmc.prayer.prayerBook = value
        }

    /** The prayers of the page shown. */
    val visiblePrayers: List<Prayer>
        get() {
            val prayers = selectedPrayerBook?.let { Prayers.getPrayersForBook(it.name) } ?: return emptyList()
            val size = PrayerBook.grid.size
            // With a grid of 20 cells, page 1 shows the 21st to 40th prayers of the book.
            return prayers.drop(selectedPageIndex * size).take(size)
        }

    init {
        val grid = PrayerBook.grid
        for (j in 0 until grid.height) {
            for (i in 0 until grid.width) {
                // Cells are numbered row by row; a click on a cell past the end of the page's
                // prayers does nothing.
                val index = i + j * grid.width
                m_38897_(SlotButton(buttons, -1, i * 18 + 8, j * 18 + 13) {
                    val prayer = visiblePrayers.getOrNull(index) ?: return@SlotButton
                    player.rsmc.prayer.toggle(player, prayer)
                })
            }
        }
        m_38897_(SlotButton(buttons, -1, 8, 109) { swapPrayerBook(-1) })
        m_38897_(SlotButton(buttons, -1, 44, 109) { swapPrayerBook(1) })
        m_38897_(SlotButton(buttons, -1, 116, 109) { flipPage(-1) })
        m_38897_(SlotButton(buttons, -1, 152, 109) { flipPage(1) })
    }

    private fun swapPrayerBook(by: Int) {
        // With no book selected, or no adjacent book, falls back to the player's first book; with
        // no book at all nothing changes.
        val book = selectedPrayerBook?.let { PrayerBooks.getAdjacent(player, it, by) } ?: PrayerBooks.firstOrNull(player) ?: return
        if (book == selectedPrayerBook) return
        // The page goes back to 0 because the new book may have fewer pages.
        selectedPageIndex = 0
        selectedPrayerBook = book
    }

    private fun flipPage(by: Int) {
        val pages = selectedPrayerBook?.pageCount ?: return
        // Wraps at both ends: on page 0 of 3, flipping back gives page 2.
        selectedPageIndex = Math.floorMod(selectedPageIndex + by, pages)
    }

    override fun m_6875_(player: Player) = player.isAlive
}
