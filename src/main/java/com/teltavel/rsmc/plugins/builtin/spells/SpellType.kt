/*
 * Bundles a spell's name, sound data and weighted colour list with a function that supplies its
 * rune stacks when called.
 */
package com.teltavel.rsmc.plugins.builtin.spells

import com.teltavel.rsmc.magic.spell.SpellSoundData
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.Weighted
import kotlin.Triple
import net.minecraft.world.item.ItemStack

class SpellType(
    val name: String,
    val sound: SpellSoundData,
    val colors: IndexedList<Weighted<Triple<Double, Double, Double>>>,
    val runes: () -> Array<ItemStack>
)
