/*
 * Keeps the chosen spell book, the selected spell and the hotkey bindings as registry key strings,
 * and resolves them through SpellBooks and MagicSpells on each read. A missing or unknown book
 * name reads as STANDARD. toggleSpellBinding both edits the bindings and changes the selection.
 * The NBT form stores the same strings, with each binding keyed by its hotkey code as text.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spellbook.SpellBook
import com.teltavel.rsmc.magic.spellbook.SpellBooks
import net.minecraft.nbt.CompoundTag

/**
 * The spell book an entity has open, the spell it casts with a staff, and the spells bound to hotkeys.
 */
class SpellBookData {
    private var bookName: String? = null
    private var spellName: String? = null
    private val bindings = HashMap<Int, String>()

    /**
     * Setting null, or a book the registry has no key for, clears the name, which then reads back
     * as STANDARD.
     */
    var spellBook: SpellBook?
        get() = bookName?.let { SpellBooks[it] } ?: SpellBooks.STANDARD
        set(value) {
            bookName = value?.let { SpellBooks.nullableKeyFor(it) }
        }

    var selectedSpell: MagicSpell?
        get() = spellName?.let { MagicSpells[it] }
        set(value) {
            spellName = value?.let { MagicSpells.nullableKeyFor(it) }
        }

    /** Binds [spell] to the hotkey [code] and selects it, or removes the binding when it is already there. */
    fun toggleSpellBinding(spell: MagicSpell, code: Int) {
        val name = MagicSpells.nullableKeyFor(spell) ?: return
        // Example: toggling spell A on code 2 twice first binds and selects A, then removes the
        // binding but leaves A selected.
        if (bindings[code] == name) {
            bindings.remove(code)
        } else {
            bindings[code] = name
            spellName = name
        }
    }

    fun writeToNBT(nbt: CompoundTag) {
        bookName?.let { nbt.putString(KEY_BOOK, it) }
        spellName?.let { nbt.putString(KEY_SPELL, it) }
        nbt.put(KEY_BINDINGS, CompoundTag().also { tag -> bindings.forEach { (code, spell) -> tag.putString(code.toString(), spell) } })
    }

    fun readFromNBT(nbt: CompoundTag) {
        bookName = if (nbt.contains(KEY_BOOK)) nbt.getString(KEY_BOOK) else null
        spellName = if (nbt.contains(KEY_SPELL)) nbt.getString(KEY_SPELL) else null
        bindings.clear()
        val tag = nbt.getCompound(KEY_BINDINGS)
        // Keys that do not parse as integers are skipped.
        tag.getAllKeys().forEach { code -> code.toIntOrNull()?.let { bindings[it] = tag.getString(code) } }
    }

    companion object {
        private const val KEY_BOOK = "spellBook"
        private const val KEY_SPELL = "selectedSpell"
        private const val KEY_BINDINGS = "bindings"
    }
}
