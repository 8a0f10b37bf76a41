/*
 * Writes an elemental staff's materials into a stack tag: the wood's material name under "wood"
 * and the rune material names, in list order, under "runes".
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.util.toStringListTag
import net.minecraft.nbt.CompoundTag

class ItemElementalStaffGetItemClosure(private val wood: WoodItemKit, private val runes: List<RuneItemKit>) : (CompoundTag) -> Unit {
    override fun invoke(tag: CompoundTag) {
        tag.m_128359_("wood", wood.materialName)
        tag.m_128365_("runes", runes.map { it.materialName }.toStringListTag())
    }
}
