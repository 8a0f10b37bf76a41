/*
 * Describes a data-loaded spell book: CODEC reads its display name, an order that defaults to 0,
 * and scripts that default to empty. Its name is looked up from the SpellBooks registry. That name
 * selects the spells used for paging over the shared grid.
 */
package com.teltavel.rsmc.magic.spellbook

import com.teltavel.rsmc.codec.COMPONENT_CODEC
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.container.Grid
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.util.IndexedList
import com.mojang.serialization.Codec
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

class SpellBook(val displayName: Component, val order: Int, val scripts: IndexedList<SpellBookScript>) :
    PluginObject {

    val name get() = SpellBooks.keyFor(this)
    /**
     * Ceiling division that still gives one page when there are no spells. For a grid size of 45,
     * 46 spells give 45/45+1 = 2 pages, and 0 spells give -1/45+1 = 1.
     */
    val pageCount
        get() = (MagicSpells.getSpellsForSpellBook(name).size - 1) / grid.size + 1

    companion object {
        val grid = Grid(9, 5)
        val CODEC: Codec<SpellBook> =
            recordCodec {
                it.group(
                    COMPONENT_CODEC.fieldOfFor(SpellBook::displayName),
                    Codec.INT.optionalFor(SpellBook::order, 0),
                    BaseScript.listCodec(SpellBookScript::class).orEmptyFor(SpellBook::scripts)
                ).apply(it, ::SpellBook)
            }
    }

    /**
     * Returns the non-null messages in script order; an empty list means no script reported a
     * failure.
     */
    fun getFailureMessages(caster: LivingEntity, world: Level) =
        scripts.mapNotNull {it.getFailureMessage(caster, world)}

}
