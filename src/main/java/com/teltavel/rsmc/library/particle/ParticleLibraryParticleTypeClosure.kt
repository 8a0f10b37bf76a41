package com.teltavel.rsmc.library.particle

import com.mojang.serialization.Codec
import net.minecraft.core.particles.ParticleOptions
import net.minecraft.core.particles.ParticleType

// A particle type whose codec is made from the type itself
internal class ParticleLibraryParticleTypeClosure<T : ParticleOptions>(
    overrideLimiter: Boolean,
    deserializer: ParticleOptions.Deserializer<T>,
    getCodec: (ParticleType<T>) -> Codec<T>
) : ParticleType<T>(overrideLimiter, deserializer) {
    private val codec = getCodec(this)

    override fun codec(): Codec<T> = codec
}
