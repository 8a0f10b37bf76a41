/*
 * Writes a jewelry stack's materials into its tag: the metal's material name under "metal" and the
 * gem's under "gem".
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.kit.CraftingItemKit
import com.teltavel.rsmc.library.kit.GemItemKit
import net.minecraft.nbt.CompoundTag

class ItemJewelryGetItemClosure(private val metal: CraftingItemKit, private val gem: GemItemKit) : (CompoundTag) -> Unit {
    override fun invoke(tag: CompoundTag) {
        tag.m_128359_("metal", metal.materialName)
        tag.m_128359_("gem", gem.materialName)
    }
}
