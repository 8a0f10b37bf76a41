// Stand-in for Minecraft's net.minecraft.core.particles.ParticleOptions (RSMC host stand-in).
package net.minecraft.core.particles;

import net.minecraft.network.FriendlyByteBuf;

/** One particle to spawn: its type and its parameters. */
public interface ParticleOptions {
    ParticleType<?> getType();

    void writeToNetwork(FriendlyByteBuf buffer);

    /** Reads the parameters of a particle of that type back from the network. */
    interface Deserializer<T extends ParticleOptions> {
        T fromNetwork(ParticleType<T> type, FriendlyByteBuf buffer);
    }
}
