// Stand-in for Minecraft's net.minecraft.core.particles.SimpleParticleType (RSMC host stand-in).
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;
import net.minecraft.network.FriendlyByteBuf;

/** A particle type without parameters: the type is its own options. */
public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    private static final ParticleOptions.Deserializer<SimpleParticleType> DESERIALIZER = (type, buffer) -> (SimpleParticleType) type;
    private final Codec<SimpleParticleType> codec = Codec.unit(this);

    public SimpleParticleType(boolean overrideLimiter) { super(overrideLimiter, DESERIALIZER); }

    @Override public SimpleParticleType getType() { return this; }

    /** A simple particle has no parameters to write. */
    @Override public void writeToNetwork(FriendlyByteBuf buffer) {}

    @Override public Codec<SimpleParticleType> codec() { return codec; }
}
