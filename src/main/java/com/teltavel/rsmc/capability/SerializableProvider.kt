/*
 * Offers a single value as one capability and makes that value part of its owner's saved NBT. The
 * capability is looked up through a lambda on each query. The same instance is handed out for
 * every query and is written and read in place.
 */
package com.teltavel.rsmc.capability

import net.minecraft.core.Direction
import net.minecraft.nbt.CompoundTag
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.ICapabilitySerializable
import net.minecraftforge.common.util.LazyOptional

/**
 * Offers one capability value and saves it with its owner.
 */
open class SerializableProvider<T : Any>(
    private val capability: () -> Capability<T>,
    val instance: T,
    private val write: (T) -> CompoundTag,
    private val read: (T, CompoundTag) -> Unit,
) : ICapabilitySerializable<CompoundTag> {
    /**
     * One LazyOptional is created and reused for every query of the capability.
     */
    private val optional: LazyOptional<T> = LazyOptional.of { instance }

    /**
     * orEmpty gives the optional only when cap is this provider's capability, and an empty
     * optional for any other. The side is ignored.
     */
    override fun <C> getCapability(cap: Capability<C>, side: Direction?): LazyOptional<C> =
        capability().orEmpty(cap, optional)

    override fun serializeNBT(): CompoundTag = write(instance)

    override fun deserializeNBT(nbt: CompoundTag) = read(instance, nbt)
}
