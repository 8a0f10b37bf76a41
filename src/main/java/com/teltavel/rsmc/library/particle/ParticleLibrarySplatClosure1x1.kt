package com.teltavel.rsmc.library.particle

import com.mojang.serialization.Codec
import com.teltavel.rsmc.particle.ParticleSplatOption
import net.minecraft.core.particles.ParticleType

// A splat is written as its four numbers: red, green, blue, size
internal object ParticleLibrarySplatClosure1x1 : (ParticleType<ParticleSplatOption>) -> Codec<ParticleSplatOption> {
    override fun invoke(type: ParticleType<ParticleSplatOption>): Codec<ParticleSplatOption> = Codec.FLOAT.listOf().xmap(
        { ParticleSplatOption(it[0], it[1], it[2], it[3]) },
        { listOf(it.red, it.green, it.blue, it.size) }
    )
}
