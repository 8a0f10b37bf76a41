// Stand-in for Minecraft's net.minecraft.world.entity.SpawnPlacements (RSMC host stand-in).
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public final class SpawnPlacements {
    private SpawnPlacements() {}

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, Random random);
    }

    public enum Type { ON_GROUND, IN_WATER, NO_RESTRICTIONS, IN_LAVA }

    public record Data(Heightmap.Types heightMap, Type placement, SpawnPredicate<?> predicate) {}

    private static final Map<EntityType<?>, Data> DATA_BY_TYPE = new HashMap<>();

    public static <T extends Mob> void register(EntityType<T> type, Type placement, Heightmap.Types heightMap, SpawnPredicate<T> predicate) {
        if (DATA_BY_TYPE.put(type, new Data(heightMap, placement, predicate)) != null)
            throw new IllegalStateException("Duplicate registration for type " + type);
    }

    public static Type getPlacementType(EntityType<?> type) {
        Data d = DATA_BY_TYPE.get(type);
        return d == null ? Type.NO_RESTRICTIONS : d.placement();
    }

    public static Heightmap.Types getHeightmapType(EntityType<?> type) {
        Data d = DATA_BY_TYPE.get(type);
        // For a type with no registration, Minecraft falls back to MOTION_BLOCKING_NO_LEAVES, but
        // this stub falls back to WORLD_SURFACE.
        return d == null ? Heightmap.Types.WORLD_SURFACE : d.heightMap();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, Random random) {
        Data d = DATA_BY_TYPE.get(type);
        return d == null || ((SpawnPredicate<T>) d.predicate()).test(type, level, spawnType, pos, random);
    }
}
