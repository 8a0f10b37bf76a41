// Stand-in for Minecraft's net.minecraft.core.particles.ParticleOptions (RSMC host stand-in).
package net.minecraft.core.particles;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.FriendlyByteBuf;

/** One particle to spawn: its type and its parameters. */
public interface ParticleOptions {
    ParticleType<?> getType();

    void writeToNetwork(FriendlyByteBuf buffer);

    /** The parameters as a command gives them. */
    String writeToString();

    /** Reads the parameters of a particle of that type from a command, or back from the network. */
    interface Deserializer<T extends ParticleOptions> {
        T fromCommand(ParticleType<T> type, StringReader reader) throws CommandSyntaxException;

        T fromNetwork(ParticleType<T> type, FriendlyByteBuf buffer);
    }
}
