package com.teltavel.rsmc.particle

import com.teltavel.rsmc.library.particle.ParticleLibrary
import net.minecraft.core.particles.ParticleOptions
import net.minecraft.core.particles.ParticleType
import net.minecraft.network.FriendlyByteBuf

/**
 * A splat particle of one colour (channels 0 to 1) and size.
 */
class ParticleSplatOption(val red: Float, val green: Float, val blue: Float, val size: Float) : ParticleOptions {

    override fun getType(): ParticleType<ParticleSplatOption> = ParticleLibrary.splat.get()

    override fun writeToNetwork(buffer: FriendlyByteBuf) {
        buffer.writeFloat(red)
        buffer.writeFloat(green)
        buffer.writeFloat(blue)
        buffer.writeFloat(size)
    }

    companion object {
        val deserializer = ParticleOptions.Deserializer<ParticleSplatOption> { _, buffer ->
            ParticleSplatOption(buffer.readFloat(), buffer.readFloat(), buffer.readFloat(), buffer.readFloat())
        }
    }
}
