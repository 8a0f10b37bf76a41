// Stand-in for Minecraft's net.minecraft.world.level.storage.WorldData (RSMC host stand-in).
package net.minecraft.world.level.storage;

/** A world's saved properties; the overworld's level data among them. */
public interface WorldData {
    ServerLevelData overworldData();
}
