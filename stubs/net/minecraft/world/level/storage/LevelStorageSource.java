// Stand-in for Minecraft's net.minecraft.world.level.storage.LevelStorageSource (RSMC host stand-in).
package net.minecraft.world.level.storage;

import java.nio.file.Path;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/** Where worlds are saved. */
public class LevelStorageSource {

    /** One world's save directory: the overworld at its root, other dimensions under dimensions/<namespace>/<path>. */
    public static class LevelStorageAccess {
        private final Path levelPath;

        public LevelStorageAccess(Path levelPath) {
            this.levelPath = levelPath;
        }

        public Path getLevelPath(LevelResource resource) { return levelPath.resolve(resource.getId()).normalize(); }

        public Path getDimensionPath(ResourceKey<Level> dimension) {
            if (dimension == Level.OVERWORLD) return levelPath;
            return levelPath.resolve("dimensions").resolve(dimension.location().getNamespace()).resolve(dimension.location().getPath());
        }
    }
}
