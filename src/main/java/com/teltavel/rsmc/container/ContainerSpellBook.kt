/*
 * Drives a spell book menu made of one item slot, the player's slots, a grid of spell buttons and
 * four navigation buttons. The selected book is stored in the player's rsmc data, while the page
 * index is held in this menu. visibleSpells cuts the book's spells down to that page, and each
 * grid button looks up its spell through getSpell only when it is clicked. m_150399_ sends clicks
 * on SlotButton slots to their handlers, which may bind a spell, cast it or make a tablet through
 * tryMakeSpellTablet. Any item left in the single slot is handed back to the player in m_6877_.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.container.slots.SlotLambda
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.item.sendFailure
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spell.MagicUtils
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spellbook.SpellBook
import com.teltavel.rsmc.magic.spellbook.SpellBooks
import com.teltavel.rsmc.skill.applyAll
import com.teltavel.rsmc.skill.canAccess
import com.teltavel.rsmc.util.inventory.InventoryManager
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.consumeItem
import com.teltavel.rsmc.util.inventory.hasItem
import com.teltavel.rsmc.util.translate
import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.ClickType
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level

/**
 * Represents the grimoire modal.
 */
class ContainerSpellBook(
    windowId: Int,
    private val playerInventory: Inventory,
) : AbstractContainerMenu(ContainerLibrary.spellBook, windowId) {
    private val usingPlayer = playerInventory.f_35978_
    /**
     * Shared by the input slot and every SlotButton, which all use index -1 into it.
     */
    private val spellBookInventory = SimpleContainer(1)

    // slots
    private val prevBook = SlotButton(spellBookInventory, -1, 8, 109) { swapSpellBook(-1) }
    /**
     * The navigation buttons are created here but added in initSlots after the grid, so their slot
     * indices come after the grid's.
     */
    private val nextBook = SlotButton(spellBookInventory, -1, 44, 109) { swapSpellBook(1) }
    private val prevPage = SlotButton(spellBookInventory, -1, 116, 109) { flipPage(-1) }
    private val nextPage = SlotButton(spellBookInventory, -1, 152, 109) { flipPage(1) }

    /**
     * Page of the selected book; swapSpellBook resets it to 0 and flipPage wraps it within the
     * page count.
     */
    var selectedPageIndex: Int = 0

    init {
        initSlots()
    }

    override fun m_6877_(player: Player) {
        super.m_6877_(player)

        // Return item to players inventory upon exit
        val stack: ItemStack = spellBookInventory.m_8020_(0)

        // Only a non-empty stack is handed back through PlayerInventoryManager.
        if (!stack.m_41619_()) {
            val manager: InventoryManager = PlayerInventoryManager(player)
            manager.addItem(stack)
        }
    }

    /**
     * Read and written through the player's rsmc data, not kept in this menu.
     */
    var selectedSpellBook: SpellBook?
        get() = usingPlayer.rsmc.spellBook.spellBook
        set(value) {
            usingPlayer.rsmc.spellBook.spellBook = value
        }

    val visibleSpells: List<MagicSpell>
        get() {
            // With no selected book the list is empty and is returned before any slicing.
            val spells = selectedSpellBook?.let { MagicSpells.getSpellsForSpellBook(it.name) } ?: emptyList()
            if (spells.isEmpty()) {
                return spells
            }
            // Takes one page: with a grid size of 20 and 25 spells, page 0 is 0 until 20 and page
            // 1 is 20 until 25, the end capped at the list size.
            return spells.subList(
                selectedPageIndex * SpellBook.grid.size,
                (selectedPageIndex * SpellBook.grid.size + SpellBook.grid.size).coerceAtMost(spells.size)
            )
        }

    /**
     * Null when the grid index is past the end of the current page, so buttons with no spell do
     * nothing.
     */
    private fun getSpell(index: Int) = visibleSpells.getOrNull(index)

    private fun initSlots() {
        // Added first, so it becomes slot 0, which m_7648_ relies on.
        m_38897_(SlotLambda(spellBookInventory, 0, 80, 109, isItemValid = ContainerSpellBookInitSlotsClosure))
        addPlayerSlots(playerInventory, 8, 132, ContainerSpellBookInitSlotsClosure2(this))

        // Grid button index is i + j * width; for example, width 9, column 2, row 1 gives 11,
        // which is captured per button and looked up in visibleSpells only at click time.
        for (j in 0 until SpellBook.grid.height) {
            for (i in 0 until SpellBook.grid.width) {
                val index: Int = i + j * SpellBook.grid.width

                m_38897_(
                    SlotButton(spellBookInventory, -1, i * 18 + 8, j * 18 + 13) { (code, type) ->
                        val spell = getSpell(index) ?: return@SlotButton
                        // Branches are tried in order: a SWAP click binds even with an item in
                        // slot 0; otherwise an Items.f_42594_ stack in slot 0 makes a tablet; only
                        // after that does a QUICK_MOVE cast a spell without projectileData;
                        // anything else reports failure.
                        when {
                            type == ClickType.SWAP -> usingPlayer.rsmc.spellBook.toggleSpellBinding(spell, code)
                            spellBookInventory.m_8020_(0).m_41720_() == Items.f_42594_ -> tryMakeSpellTablet(spell)
                            type == ClickType.QUICK_MOVE && spell.projectileData == null -> {
                                MagicUtils.castSpell(usingPlayer, spell)
                            }
                            else -> {
                                usingPlayer.sendFailure("info.general.nothing_happens".translate(spell.displayName))
                            }
                        }
                    }
                )
            }
        }
        m_38897_(prevBook)
        m_38897_(nextBook)
        m_38897_(prevPage)
        m_38897_(nextPage)
    }

    /**
     * Every check runs before anything is taken: access, spell failure messages, the slot item,
     * hasTablet, every rune present, then the "lastTablet" cooldown of 40, so a failure leaves the
     * inventory unchanged.
     */
    private fun tryMakeSpellTablet(spell: MagicSpell) {
        if (!spell.requirements.canAccess(usingPlayer)) {
            return
        }

        val level: Level = usingPlayer.f_19853_
        val context = SpellContext(usingPlayer, level)

        spell.getFailureMessages(context).takeIf { it.isNotEmpty() }?.let {
            it.forEach(usingPlayer::sendFailure)
            return
        }

        val stack = spellBookInventory.m_8020_(0)
        if (stack.m_41720_() != Items.f_42594_) {
            usingPlayer.sendFailure("info.general.nothing_happens".translate(spell.displayName))
            return
        }

        if (!spell.hasTablet) {
            usingPlayer.sendFailure("info.spell.tablet.invalid".translate(spell.displayName))
            return
        }

        val inv = PlayerInventoryManager(usingPlayer)
        val spellRunes = spell.runes
        for (rune in spellRunes) {
            if (!inv.hasItem(rune.item)) {
                usingPlayer.sendFailure("info.spell.tablet.runes".translate(rune.item.m_41786_()))
                return
            }
        }

        if (usingPlayer.useCooldown("lastTablet", 40)) return

        // Only runes flagged consume are removed, by the count of their item stack.
        for (rune in spellRunes) {
            if (!rune.consume) {
                continue
            }
            inv.consumeItem(rune.item.m_41613_(), ContainerSpellBookTryMakeSpellTabletClosure3x1(rune.item))
        }

        // Slot 0's count drops by one only when consumeItem reports more than zero.
        if (inv.consumeItem(stack, 1) > 0) {
            stack.m_41764_(stack.m_41613_() - 1)
        }

        val tablet = ItemLibrary.spellTablet.makeTablet(spell)
        inv.addItem(tablet)

        // Requirements are applied only when level.f_46443_ is false.
        if (!level.f_46443_) {
            spell.requirements.applyAll(usingPlayer)
        }
    }

    override fun m_6875_(playerIn: Player) = true

    /**
     * Slot 0 is offered to indices 1 to 37, and indices 1 to 37 are offered to slot 0; for any
     * other index nothing moves.
     */
    override fun m_7648_(player: Player, slotIndex: Int): ItemStack {
        val slot: Slot = m_38853_(slotIndex)
        if (!slot.m_6657_()) return ItemStack.f_41583_
        val stackInSlot: ItemStack = slot.m_7993_()
        val stack: ItemStack = stackInSlot.m_41777_()
        if (slotIndex == 0) {
            if (!m_38903_(stackInSlot, 1, 37, false)) {
                return ItemStack.f_41583_
            }
            slot.m_40234_(stackInSlot, stack)
        } else if (slotIndex in 1..37) {
            if (!m_38903_(stackInSlot, 0, 1, false)) {
                return ItemStack.f_41583_
            }
            slot.m_40234_(stackInSlot, stack)
        }
        if (stackInSlot.m_41613_() == 0) {
            slot.m_5852_(ItemStack.f_41583_)
        } else {
            slot.m_6654_()
        }
        // An unchanged count means nothing moved, so an empty stack is returned.
        if (stackInSlot.m_41613_() == stack.m_41613_()) {
            return ItemStack.f_41583_
        }
        slot.m_142406_(player, stackInSlot)
        return stack
    }

    override fun m_150399_(slotId: Int, code: Int, clickType: ClickType, player: Player) {
        // Ids outside f_38839_ are ignored before m_38853_ is called.
        if (slotId < 0 || slotId >= f_38839_.size) {
            return
        }
        val slot = m_38853_(slotId)
        // Button clicks go to their own handlers instead of super, and then m_38946_ runs.
        if (slot is SlotButton) {
            slot.onClick(code, clickType)
            m_38946_()
        } else {
            super.m_150399_(slotId, code, clickType, player)
        }
    }

    private fun swapSpellBook(i: Int) {
        // Falls back to the first book when none is selected or getAdjacent gives null; with no
        // books at all, nothing changes.
        val newBook = selectedSpellBook?.let { book -> SpellBooks.getAdjacent(book, i) }
            ?: SpellBooks.firstOrNull()
            ?: return

        // The page resets only when the book actually changes.
        if (newBook == selectedSpellBook) {
            return
        }
        selectedPageIndex = 0
        selectedSpellBook = newBook
    }

    private fun flipPage(i: Int) {
        selectedSpellBook?.apply {
            // Wraps both ways: with pageCount 3, page 0 and i = -1 gives (-1 % 3 + 3) % 3 = 2, and
            // page 2 with i = 1 gives 0.
            selectedPageIndex = ((selectedPageIndex + i) % pageCount + pageCount) % pageCount
        }
    }
}
