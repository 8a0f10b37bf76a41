// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel (RSMC host stand-in).
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/** The level as the client sees it. */
public abstract class ClientLevel extends Level {
    protected ClientLevel(ResourceKey<Level> dimension) {
        super(null, dimension, true);
    }
}
