// Stand-in for Minecraft's net.minecraft.world.level.storage.LevelResource (RSMC host stand-in).
package net.minecraft.world.level.storage;

/** A path (file or folder name) inside a world's save directory. */
public class LevelResource {
    public static final LevelResource ROOT = new LevelResource(".");
    private final String id;

    public LevelResource(String id) {
        this.id = id;
    }

    public String getId() { return id; }

    @Override
    public String toString() { return "/" + id; }
}
