/*
 * Writes the staff's wood material name under "wood" in a stack tag.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.kit.WoodItemKit
import net.minecraft.nbt.CompoundTag

class ItemStaffGetItemClosure(private val wood: WoodItemKit) : (CompoundTag) -> Unit {
    override fun invoke(tag: CompoundTag) {
        tag.m_128359_("wood", wood.materialName)
    }
}
