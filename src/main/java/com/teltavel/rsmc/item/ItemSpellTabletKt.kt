/*
 * Reads a stack's spell by looking up its "spell" tag string in MagicSpells, giving null when the
 * tag or the spell is missing.
 */
@file:JvmName("ItemSpellTabletKt")

package com.teltavel.rsmc.item

import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.util.getStringOrNull

import net.minecraft.world.item.ItemStack

private const val SPELL = "spell"

internal val ItemStack.spell: MagicSpell?
    get() = m_41783_()?.getStringOrNull(SPELL)?.let(MagicSpells::get)
