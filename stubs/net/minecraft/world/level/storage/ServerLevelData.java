// Stand-in for Minecraft's net.minecraft.world.level.storage.ServerLevelData (RSMC host stand-in).
package net.minecraft.world.level.storage;

/** The saved properties of a server's level. */
public interface ServerLevelData {
}
