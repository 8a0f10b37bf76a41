/*
 * Factories for the capability providers the mod attaches. Each call builds a new
 * SerializableProvider around a new data object, and names how that object is written to and read
 * from NBT. The owner passed to a factory is not used.
 */
package com.teltavel.rsmc.capability

import com.teltavel.rsmc.capability.script.ScriptData
import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.item.capability.CompostProvider
import com.teltavel.rsmc.statuseffects.StatusEffectManager
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.common.capabilities.ICapabilityProvider

/**
 * RSMCData writes into a tag it is given, so a new CompoundTag is created and filled through
 * writeToNBT.
 */
val rsmcProvider: (LivingEntity) -> ICapabilityProvider = {
    SerializableProvider({ Capabilities.rsmc.capability }, RSMCData(), { data -> CompoundTag().also(data::writeToNBT) }, RSMCData::readFromNBT)
}

val statusEffectsProvider: (LivingEntity) -> ICapabilityProvider = {
    SerializableProvider({ Capabilities.statusEffects.capability }, StatusEffectManager(), StatusEffectManager::writeToNBT, StatusEffectManager::readFromNBT)
}

val scriptDataProvider: (ICapabilityProvider) -> ICapabilityProvider = {
    SerializableProvider({ Capabilities.scriptData.capability }, ScriptData(), ScriptData::writeToNBT, ScriptData::readFromNBT)
}

/**
 * The compost capability uses its own provider type instead of SerializableProvider.
 */
val compostProvider: (ICapabilityProvider) -> ICapabilityProvider = { CompostProvider() }
