// Stand-in for Minecraft's net.minecraft.world.level.storage.PrimaryLevelData (RSMC host stand-in).
package net.minecraft.world.level.storage;

/** The world's own saved properties, which are also the overworld's level data. */
public class PrimaryLevelData implements WorldData, ServerLevelData {
    @Override
    public ServerLevelData overworldData() { return this; }
}
