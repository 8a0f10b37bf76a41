// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel (RSMC host stand-in).
package net.minecraft.server.level;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.progress.ChunkProgressListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.CustomSpawner;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.LevelStorageSource;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.LogicalSide;

/**
 * The server's level of one dimension: a Level with saved data (under the server's world directory),
 * a chunk source with its generator, weather timers, and the tick that runs block entities and entities.
 */
public class ServerLevel extends Level implements WorldGenLevel {
    private final ServerChunkCache chunkSource;
    private final DimensionDataStorage dataStorage;
    private final Holder<DimensionType> dimensionType;
    private long seed;
    private int clearWeatherTime;
    private int rainTime;

    /**
     * A level of the server, its saved data under the dimension's folder of the storage; made as the server makes its
     * levels (it does not join the server's levels by itself).
     */
    public ServerLevel(MinecraftServer server, Executor dispatcher, LevelStorageSource.LevelStorageAccess storage, ServerLevelData levelData,
                       ResourceKey<Level> dimension, Holder<DimensionType> dimensionType, ChunkProgressListener progressListener,
                       ChunkGenerator generator, boolean debug, long seed, List<CustomSpawner> customSpawners, boolean tickTime) {
        super(server, dimension);
        this.dimensionType = dimensionType;
        this.seed = seed;
        this.chunkSource = new ServerChunkCache(this, generator);
        this.dataStorage = new DimensionDataStorage(storage.getDimensionPath(dimension).resolve("data").toFile());
    }

    public Holder<DimensionType> dimensionTypeRegistration() { return dimensionType; }

    @Override
    public ServerLevel getLevel() { return this; }

    @Override
    public long getSeed() { return seed; }
    public void setSeed(long seed) { this.seed = seed; }

    public ServerChunkCache getChunkSource() { return chunkSource; }

    public DimensionDataStorage getDataStorage() { return dataStorage; }
    public DimensionDataStorage m_8895_() { return getDataStorage(); }

    public Entity m_8791_(UUID id) { return getEntity(id); }

    /** Every entity in the level that passes the type test and the predicate. */
    public <T extends Entity> List<T> getEntities(EntityTypeTest<Entity, T> test, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            T t = test.tryCast(e);
            if (t != null && predicate.test(t)) out.add(t);
        }
        return out;
    }

    public <T extends Entity> List<T> m_143280_(EntityTypeTest<Entity, T> test, Predicate<? super T> predicate) {
        return getEntities(test, predicate);
    }

    /** Sends the particles to the players; gives how many players got them. */
    public int sendParticles(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        recordParticles(particle, x, y, z, dx, dy, dz, count);
        return players().size();
    }

    /** Weather: clear for clearTime ticks, or rain (thunder) for rainTime ticks. */
    public void setWeatherParameters(int clearTime, int rainTime, boolean raining, boolean thundering) {
        this.clearWeatherTime = clearTime;
        this.rainTime = rainTime;
        this.raining = raining;
        this.thundering = thundering;
    }

    /**
     * The nearest column (searched every step blocks up to radius) whose biome passes the predicate,
     * with that biome; null when there is none.
     */
    public Pair<BlockPos, Holder<Biome>> findNearestBiome(Predicate<Holder<Biome>> predicate, BlockPos origin, int radius, int step) {
        Holder<Biome> here = getBiome(origin);
        if (predicate.test(here)) return Pair.of(origin, here);
        BlockPos best = null;
        Holder<Biome> bestBiome = null;
        long bestDist = Long.MAX_VALUE;
        Holder<Biome> fallback = biomeHolder(defaultBiome());
        boolean defaultMatches = predicate.test(fallback);
        for (Map.Entry<Long, ResourceKey<Biome>> e : biomeColumns().entrySet()) {
            int x = (int) (long) e.getKey(), z = (int) (e.getKey() >> 32);
            int dx = x - origin.getX(), dz = z - origin.getZ();
            if (Math.abs(dx) > radius || Math.abs(dz) > radius || Math.floorMod(dx, step) != 0 || Math.floorMod(dz, step) != 0) continue;
            Holder<Biome> biome = biomeHolder(e.getValue());
            long dist = (long) dx * dx + (long) dz * dz;
            if (dist < bestDist && predicate.test(biome)) {
                best = new BlockPos(x, origin.getY(), z);
                bestBiome = biome;
                bestDist = dist;
            }
        }
        if (defaultMatches) {
            // the default biome covers every column not set otherwise: the nearest such column on the grid
            for (int r = step; r <= radius && (long) r * r < bestDist; r += step) {
                for (int dx = -r; dx <= r; dx += step) {
                    for (int dz = -r; dz <= r; dz += step) {
                        if (Math.abs(dx) != r && Math.abs(dz) != r) continue;
                        BlockPos p = origin.offset(dx, 0, dz);
                        long dist = (long) dx * dx + (long) dz * dz;
                        if (dist < bestDist && getBiomeKey(p) == defaultBiome()) {
                            best = p;
                            bestBiome = fallback;
                            bestDist = dist;
                        }
                    }
                }
            }
        }
        return best == null ? null : Pair.of(best, bestBiome);
    }

    /** One game tick: world tick events around time, weather, random ticks, block entity tickers and entities. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, this));
        gameTime++;
        if (getGameRules().getBoolean(GameRules.RULE_DAYLIGHT)) dayTime++;
        if (getGameRules().getBoolean(GameRules.RULE_WEATHER_CYCLE)) tickWeather();
        tickRandomBlocks();
        tickBlockEntities();
        tickEntities();
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, this));
    }

    /** Random ticks: randomTickSpeed random positions in each 16-block section holding blocks; randomly ticking blocks there tick. */
    private void tickRandomBlocks() {
        Set<BlockPos> sections = new HashSet<>();
        for (BlockPos pos : blockPositions()) sections.add(new BlockPos(pos.getX() & -16, pos.getY() & -16, pos.getZ() & -16));
        for (BlockPos section : sections) {
            for (int i = getGameRules().getInt(GameRules.RULE_RANDOMTICKING); i > 0; i--) {
                BlockPos pos = section.offset(f_46441_.nextInt(16), f_46441_.nextInt(16), f_46441_.nextInt(16));
                BlockState state = getBlockState(pos);
                if (state.isRandomlyTicking()) state.getBlock().m_7455_(state, this, pos, f_46441_);
            }
        }
    }

    private void tickWeather() {
        if (clearWeatherTime > 0) {
            clearWeatherTime--;
            raining = false;
            thundering = false;
        } else if (rainTime > 0 && --rainTime == 0) {
            raining = false;
            thundering = false;
        }
    }

    /** Saves the level: posts WorldEvent.Save and writes the dirty saved data (unless skipped). */
    public void save(Object progress, boolean flush, boolean skipSave) {
        if (skipSave) return;
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(this));
        dataStorage.save();
    }

    public void m_8643_(Object progress, boolean flush, boolean skipSave) { save(progress, flush, skipSave); }
}
