// Stand-in for Minecraft's net.minecraft.world.level.ServerLevelAccessor (RSMC host stand-in).
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

/** A level accessor on the server side, which can name its ServerLevel. */
public interface ServerLevelAccessor extends LevelAccessor {
    ServerLevel getLevel();
}
