package com.teltavel.rsmc.screen

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.container.ContainerSpellBook
import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.magic.spellbook.SpellBook
import com.teltavel.rsmc.util.Align
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.Scaling
import com.teltavel.rsmc.util.rsmcRL
import com.teltavel.rsmc.util.text
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory

/**
 * The spell book: a page of spells (a number key binds a spell, or unbinds it, and selects it for the staff; with a
 * blank tablet in the slot any other click makes a spell tablet; without one a shift-click casts a spell that doesn't
 * fly at a target, and a plain click does nothing), the slot for the blank tablet, and the buttons for the book and the page.
 */
class ScreenSpellBook(menu: ContainerSpellBook, inventory: Inventory, title: Component) :
    ScreenContainer<ContainerSpellBook>(menu, inventory, title, rsmcRL("textures/gui/container/spell_book.png"), 176, 214) {

    // The spell of a grid button: the grid is the buttons above the navigation row
    private fun spellIndex(slot: SlotButton): Int? {
        if (slot.y >= NAVIGATION_Y) return null
        return (slot.y - GRID_Y) / 18 * SpellBook.grid.width + (slot.x - 8) / 18
    }

    override fun renderLabels(poses: PoseStack, mouseX: Int, mouseY: Int) {
        val spells = f_97732_.visibleSpells
        val book = f_97732_.selectedSpellBook
        RenderUtils.drawText(poses, 8, 3, book?.displayName ?: title, LABEL_COLOR, Scaling.half)
        for (slot in f_97732_.f_38839_.filterIsInstance<SlotButton>()) {
            val index = spellIndex(slot) ?: continue
            spells.getOrNull(index)?.render(poses, slot.x, slot.y)
        }
        val navigation = f_97732_.f_38839_.filterIsInstance<SlotButton>().filter { it.y >= NAVIGATION_Y }
        listOf("<", ">", "<", ">").zip(navigation).forEach { (label, slot) -> drawButton(poses, slot, label) }
        val page = "${f_97732_.selectedPageIndex + 1}/${book?.pageCount ?: 1}"
        RenderUtils.drawText(poses, 134, NAVIGATION_Y + 4, text(page), LABEL_COLOR, align = Align.center)
    }

    override fun renderTooltip(poses: PoseStack, mouseX: Int, mouseY: Int) {
        val slot = hoveredSlot as? SlotButton ?: return super.renderTooltip(poses, mouseX, mouseY)
        val spell = spellIndex(slot)?.let { f_97732_.visibleSpells.getOrNull(it) } ?: return
        renderComponentTooltip(poses, spell.tooltip, mouseX, mouseY)
    }

    companion object {
        private const val GRID_Y = 13
        private const val NAVIGATION_Y = 109
    }
}
