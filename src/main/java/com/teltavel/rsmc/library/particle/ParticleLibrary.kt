/*
 * Declares particle types in a deferred registry holder and exposes them as properties. register
 * hands the holder to an event bus, which is how the entries declared here are added to the
 * particle type registry.
 */
package com.teltavel.rsmc.library.particle

import com.teltavel.rsmc.particle.ParticleSplatOption
import com.teltavel.rsmc.util.deferred
import com.mojang.serialization.Codec
import net.minecraft.core.particles.ParticleOptions
import net.minecraft.core.particles.ParticleType
import net.minecraft.core.particles.SimpleParticleType
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.ForgeRegistries

object ParticleLibrary {
    private val TYPES = deferred(ForgeRegistries.PARTICLE_TYPES)

    val spell = TYPES.register("spell") { SimpleParticleType(true) }
    /**
     * Unlike spell, splat carries options: the ParticleSplatOption deserializer and the codec
     * built by ParticleLibrarySplatClosure1x1 define how its data is read.
     */
    val splat = TYPES.register("splat") { particleType(false, ParticleSplatOption.deserializer, ParticleLibrarySplatClosure1x1) }

    fun register(bus: IEventBus) {
        TYPES.register(bus)
    }

    private fun <T : ParticleOptions> particleType(
        overrideLimiter: Boolean,
        deserializer: ParticleOptions.Deserializer<T>,
        getCodec: (ParticleType<T>) -> Codec<T>
    ): ParticleType<T> = ParticleLibraryParticleTypeClosure(overrideLimiter, deserializer, getCodec)
}
