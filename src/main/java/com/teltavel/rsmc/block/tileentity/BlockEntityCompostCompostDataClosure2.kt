package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.item.capability.CompostData
import net.minecraft.nbt.CompoundTag

// Reads the compost data kept under the name
internal object BlockEntityCompostCompostDataClosure2 : (CompoundTag, String) -> CompostData {
    override fun invoke(tag: CompoundTag, name: String) = CompostData().also { it.deserialize(tag.getCompound(name)) }
}
