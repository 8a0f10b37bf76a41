/*
 * Attaches compost data to a stack as a capability. Only the compost capability gets the data, and
 * the data is saved and loaded through the stack's NBT.
 */
package com.teltavel.rsmc.item.capability

import com.teltavel.rsmc.capability.Capabilities
import net.minecraft.core.Direction
import net.minecraft.nbt.CompoundTag
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.ICapabilitySerializable
import net.minecraftforge.common.util.LazyOptional

/** Gives a compost bucket stack its compost data, saved with the stack. */
class CompostProvider : ICapabilitySerializable<CompoundTag> {
    private val data = CompostData()
    /**
     * The one LazyOptional wraps the same data instance, so every lookup sees the points that
     * serializeNBT writes.
     */
    private val optional = LazyOptional.of { data }

    override fun <T> getCapability(cap: Capability<T>, side: Direction?): LazyOptional<T> =
        if (cap == Capabilities.compost.capability) optional.cast() else LazyOptional.empty()

    override fun serializeNBT(): CompoundTag = data.serialize()

    override fun deserializeNBT(nbt: CompoundTag) = data.deserialize(nbt)
}
