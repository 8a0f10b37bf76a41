// Stand-in for Forge's net.minecraftforge.event.world.WorldEvent (RSMC host stand-in).
package net.minecraftforge.event.world;

import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class WorldEvent extends Event {
    private final LevelAccessor world;

    public WorldEvent(LevelAccessor world) {
        this.world = world;
    }

    public LevelAccessor getWorld() {
        return world;
    }

    public static class Load extends WorldEvent {
        public Load(LevelAccessor world) {
            super(world);
        }
    }

    public static class Unload extends WorldEvent {
        public Unload(LevelAccessor world) {
            super(world);
        }
    }

    public static class Save extends WorldEvent {
        public Save(LevelAccessor world) {
            super(world);
        }
    }

    /** Posted when a new world picks its spawn position; cancelled when a listener placed it itself. */
    @Cancelable
    public static class CreateSpawnPosition extends WorldEvent {
        /**
         * Forge's also takes and exposes the level's ServerLevelData; this stub takes the world
         * only.
         */
        public CreateSpawnPosition(LevelAccessor world) {
            super(world);
        }
    }
}
