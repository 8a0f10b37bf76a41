// Stand-in for Minecraft's net.minecraft.core.particles.ParticleType (RSMC host stand-in).
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;
import net.minecraftforge.registries.ForgeRegistryEntry;

/** A kind of particle; registered in Registry.PARTICLE_TYPE. */
public abstract class ParticleType<T extends ParticleOptions> extends ForgeRegistryEntry<ParticleType<?>> {
    private final boolean overrideLimiter;
    private final ParticleOptions.Deserializer<T> deserializer;

    protected ParticleType(boolean overrideLimiter, ParticleOptions.Deserializer<T> deserializer) {
        this.overrideLimiter = overrideLimiter;
        this.deserializer = deserializer;
    }

    public boolean getOverrideLimiter() { return overrideLimiter; }

    public ParticleOptions.Deserializer<T> getDeserializer() { return deserializer; }

    public abstract Codec<T> codec();
}
