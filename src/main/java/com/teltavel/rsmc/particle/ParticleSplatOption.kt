/*
 * Describes a splat particle by three colour channels and a size, and converts it to and from two
 * forms: four floats on the network, or a line of space-separated numbers for commands.
 * writeToNetwork and fromNetwork must agree on the order red, green, blue, size.
 */
package com.teltavel.rsmc.particle

import com.teltavel.rsmc.library.particle.ParticleLibrary
import com.mojang.brigadier.StringReader
import net.minecraft.core.particles.ParticleOptions
import net.minecraft.core.particles.ParticleType
import net.minecraft.network.FriendlyByteBuf
import java.util.Locale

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

    /**
     * Locale.ROOT keeps the decimal point a dot whatever the system locale, so readFloat can read
     * the text back; values round to two decimals, e.g. 0.333 becomes 0.33.
     */
    override fun writeToString(): String =
        String.format(Locale.ROOT, "%s %.2f %.2f %.2f %.2f", getType().registryName, red, green, blue, size)

    companion object {
        val deserializer = object : ParticleOptions.Deserializer<ParticleSplatOption> {
            override fun fromCommand(type: ParticleType<ParticleSplatOption>, reader: StringReader): ParticleSplatOption {
                // Each number must follow exactly one space, or expect throws.
                reader.expect(' ')
                val r = reader.readFloat()
                reader.expect(' ')
                val g = reader.readFloat()
                reader.expect(' ')
                val b = reader.readFloat()
                reader.expect(' ')
                val s = reader.readFloat()
                return ParticleSplatOption(r, g, b, s)
            }

            override fun fromNetwork(type: ParticleType<ParticleSplatOption>, buffer: FriendlyByteBuf): ParticleSplatOption =
                ParticleSplatOption(buffer.readFloat(), buffer.readFloat(), buffer.readFloat(), buffer.readFloat())
        }
    }
}
