// Stand-in for Minecraft's net.minecraft.core.particles.SimpleParticleType (RSMC host stand-in).
package net.minecraft.core.particles;

import com.mojang.brigadier.StringReader;
import com.mojang.serialization.Codec;
import net.minecraft.network.FriendlyByteBuf;

/** A particle type without parameters: the type is its own options. */
public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    private static final ParticleOptions.Deserializer<SimpleParticleType> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        @Override public SimpleParticleType fromCommand(ParticleType<SimpleParticleType> type, StringReader reader) { return (SimpleParticleType) type; }

        @Override public SimpleParticleType fromNetwork(ParticleType<SimpleParticleType> type, FriendlyByteBuf buffer) { return (SimpleParticleType) type; }
    };
    private final Codec<SimpleParticleType> codec = Codec.unit(this);

    public SimpleParticleType(boolean overrideLimiter) { super(overrideLimiter, DESERIALIZER); }

    @Override public SimpleParticleType getType() { return this; }

    /** A simple particle has no parameters to write. */
    @Override public void writeToNetwork(FriendlyByteBuf buffer) {}

    @Override public String writeToString() { return String.valueOf(getRegistryName()); }

    @Override public Codec<SimpleParticleType> codec() { return codec; }
}
