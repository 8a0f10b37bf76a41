/*
 * Writes the serialized compost data into the tag under the given name, replacing any entry
 * already there.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.item.capability.CompostData
import net.minecraft.nbt.CompoundTag

// Writes the compost data under the name
internal object BlockEntityCompostCompostDataClosure3 : (CompoundTag, String, CompostData) -> Unit {
    override fun invoke(tag: CompoundTag, name: String, data: CompostData) {
        tag.put(name, data.serialize())
    }
}
