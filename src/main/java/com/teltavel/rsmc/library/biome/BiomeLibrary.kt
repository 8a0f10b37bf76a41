/*
 * Collects the mod's biome suppliers in one deferred register, which must be hooked to the mod bus
 * before its entries get registered.
 */
package com.teltavel.rsmc.library.biome

import com.teltavel.rsmc.util.deferred
import net.minecraft.world.level.biome.Biome
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

/** The mod's own biomes (those of the runecrafting altar dimensions). */
object BiomeLibrary {
    private val BIOMES: DeferredRegister<Biome> = ForgeRegistries.BIOMES.deferred()

    /**
     * The supplier runs only when the biome registry fires, and the returned RegistryObject
     * resolves after that.
     */
    fun register(name: String, biome: () -> Biome): RegistryObject<Biome> = BIOMES.register(name, biome)

    fun register(bus: IEventBus) = BIOMES.register(bus)
}
