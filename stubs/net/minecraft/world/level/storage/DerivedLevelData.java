// Stand-in for Minecraft's net.minecraft.world.level.storage.DerivedLevelData (RSMC host stand-in).
package net.minecraft.world.level.storage;

/** The level data of a dimension other than the overworld: the world's, wrapped. */
public class DerivedLevelData implements ServerLevelData {
    private final WorldData worldData;
    private final ServerLevelData wrapped;

    public DerivedLevelData(WorldData worldData, ServerLevelData wrapped) {
        this.worldData = worldData;
        this.wrapped = wrapped;
    }
}
