// Stand-in for Minecraft's net.minecraft.world.level.Level (RSMC host stand-in).
package net.minecraft.world.level;

import com.mojang.serialization.Codec;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A dimension's world: block states and block entities by position (air where nothing was set), entities,
 * time, weather, biomes by column, and a record of the sounds, particles and game events it produced.
 */
public abstract class Level extends CapabilityProvider<Level> implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registry.DIMENSION_REGISTRY, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registry.DIMENSION_REGISTRY, new ResourceLocation("the_nether"));
    public static final ResourceKey<Level> END = ResourceKey.create(Registry.DIMENSION_REGISTRY, new ResourceLocation("the_end"));
    public static final ResourceKey<Level> f_46428_ = OVERWORLD;
    public static final ResourceKey<Level> f_46429_ = NETHER;
    public static final ResourceKey<Level> f_46430_ = END;
    public static final Codec<ResourceKey<Level>> RESOURCE_KEY_CODEC = ResourceKey.codec(Registry.DIMENSION_REGISTRY);
    public static final Codec<ResourceKey<Level>> f_46427_ = RESOURCE_KEY_CODEC;
    /**
     * Every dimension gets these build limits in this stub, whereas vanilla reads them from the
     * dimension type; the vanilla nether and end span 0 to 256.
     */
    public static final int MIN_BUILD_HEIGHT = -64;
    public static final int MAX_BUILD_HEIGHT = 320;
    public static final int MAX_LEVEL_SIZE = 30000000;
    private static final int RECORD_LIMIT = 256;

    public final boolean f_46443_;
    public final Random f_46441_ = new Random();
    private final MinecraftServer server;
    private final ResourceKey<Level> dimension;
    protected RegistryAccess registryAccess;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntityTicker<BlockEntity>> tickers = new HashMap<>();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<UUID, Entity> entitiesByUuid = new HashMap<>();
    private final Map<Long, ResourceKey<Biome>> biomes = new HashMap<>();
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    private final Set<BlockPos> blockUpdates = new HashSet<>();
    private ResourceKey<Biome> defaultBiome = Biomes.f_48202_;
    private final GameRules gameRules = new GameRules();
    private Difficulty difficulty = Difficulty.NORMAL;
    private BlockPos sharedSpawnPos = new BlockPos(0, 64, 0);
    protected long gameTime;
    protected long dayTime;
    protected boolean raining;
    protected boolean thundering;
    private final Deque<PlayedSound> sounds = new ArrayDeque<>();
    private final Deque<AddedParticle> particles = new ArrayDeque<>();
    private final Deque<EmittedGameEvent> gameEvents = new ArrayDeque<>();

    public Level(MinecraftServer server, ResourceKey<Level> dimension) {
        this(server, dimension, false);
    }

    protected Level(MinecraftServer server, ResourceKey<Level> dimension, boolean clientSide) {
        super(Level.class);
        this.server = server;
        this.dimension = dimension;
        this.f_46443_ = clientSide;
        this.registryAccess = server == null ? null : server.registryAccess();
        gatherCapabilities();
    }

    // ---- identity ----

    public ResourceKey<Level> dimension() { return dimension; }
    public ResourceKey<Level> m_46472_() { return dimension(); }

    @Override
    public boolean isClientSide() { return f_46443_; }

    @Override
    public MinecraftServer getServer() { return server; }
    public MinecraftServer m_142572_() { return getServer(); }

    public RegistryAccess registryAccess() { return registryAccess; }
    public RegistryAccess m_5962_() { return registryAccess(); }

    @Override
    public Random getRandom() { return f_46441_; }

    public GameRules getGameRules() { return gameRules; }

    public Difficulty getDifficulty() { return difficulty; }
    public Difficulty m_46791_() { return getDifficulty(); }
    public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }

    public BlockPos getSharedSpawnPos() { return sharedSpawnPos; }
    public void setDefaultSpawnPos(BlockPos pos) { this.sharedSpawnPos = pos.immutable(); }

    // ---- time and weather ----

    public long getGameTime() { return gameTime; }
    public long m_46467_() { return getGameTime(); }
    public long getDayTime() { return dayTime; }
    public void setDayTime(long time) { this.dayTime = time; }
    /**
     * Day is decided from the clock alone: for example, dayTime 30000 gives 6000, which is day.
     * Vanilla instead uses the sky darkness, which rain and thunder raise, and treats dimensions
     * with fixed time as never day.
     */
    public boolean isDay() { return Math.floorMod(dayTime, 24000L) < 12000L; }
    public boolean isNight() { return !isDay(); }
    public boolean isRaining() { return raining; }
    /**
     * Rain and thunder are plain flags here, whereas vanilla compares fading rain and thunder
     * levels and reports thunder only in dimensions that have a skylight and no ceiling.
     */
    public boolean isThundering() { return raining && thundering; }

    // ---- blocks ----

    @Override
    public int getMinBuildHeight() { return MIN_BUILD_HEIGHT; }

    @Override
    public int getMaxBuildHeight() { return MAX_BUILD_HEIGHT; }

    public boolean isInWorldBounds(BlockPos pos) {
        // Both limits are strict on the negative side here: x = -30000000 is outside in this stub
        // but inside in vanilla, which allows -30000000 up to 29999999.
        return !isOutsideBuildHeight(pos) && Math.abs(pos.getX()) < MAX_LEVEL_SIZE && Math.abs(pos.getZ()) < MAX_LEVEL_SIZE;
    }

    /** The whole stand-in world is always present: any position inside the world limits is loaded. */
    public boolean isLoaded(BlockPos pos) { return isInWorldBounds(pos); }
    public boolean m_46749_(BlockPos pos) { return isLoaded(pos); }

    /** The positions that hold a block (not air). */
    protected Set<BlockPos> blockPositions() { return blocks.keySet(); }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        // Unset positions give plain air, and so do positions outside the build height, where
        // vanilla gives void air.
        return state != null ? state : Blocks.AIR.defaultBlockState();
    }

    /**
     * Stores the state; the old block hears of its removal (onRemove, which drops its block entity when the
     * block changes), and a block that has a block entity gets a fresh one.
     */
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (!isInWorldBounds(pos)) return false;
        BlockPos key = pos.immutable();
        BlockState old = getBlockState(key);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(key); else blocks.put(key, state);
        boolean sameBlock = old.getBlock() == state.getBlock();
        if (!f_46443_) old.getBlock().m_6810_(old, this, key, state, (flags & 64) != 0);
        // onRemove may itself have put another block here: that one stands, with its own block entity
        if (getBlockState(key) != state) return true;
        if (!sameBlock) removeBlockEntity(key);
        BlockEntity existing = blockEntities.get(key);
        if (existing != null) {
            existing.setBlockState(state);
            tickers.remove(key);
            addTicker(key, existing);
        } else if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity created = entityBlock.m_142194_(key, state);
            if (created != null) setBlockEntity(created);
        }
        // Flag 2 only records the position. Neighbour updates for flag 1, the new block's onPlace
        // and lighting all happen in vanilla but are never done here.
        if ((flags & 2) != 0) blockUpdates.add(key);
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }

    @Override
    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        // Removing always leaves air, whereas vanilla leaves the block's fluid, so a waterlogged
        // block turns to water there.
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3 | (isMoving ? 64 : 0));
    }

    /** Breaks the block: drops its resources (when asked) and leaves air. */
    @Override
    public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity entity) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        if (dropBlock) Block.dropResources(state, this, pos, getBlockEntity(pos), entity, ItemStack.EMPTY);
        // Breaking always leaves air, whereas vanilla leaves the fluid that was in the block and
        // also sends the break effect and a destroy game event.
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    /** The states whose block was changed with flag 2 since the clients were last told. */
    public Set<BlockPos> getBlockUpdates() { return blockUpdates; }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        blockUpdates.add(pos.immutable());
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.get(pos);
        return be == null || be.isRemoved() ? null : be;
    }

    public void setBlockEntity(BlockEntity be) {
        BlockPos key = be.getBlockPos().immutable();
        BlockEntity old = blockEntities.put(key, be);
        if (old != null && old != be) old.setRemoved();
        be.setLevel(this);
        be.clearRemoved();
        tickers.remove(key);
        addTicker(key, be);
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        tickers.remove(pos);
        if (be != null) be.setRemoved();
    }

    public Collection<BlockEntity> getBlockEntities() { return Collections.unmodifiableCollection(blockEntities.values()); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void addTicker(BlockPos pos, BlockEntity be) {
        BlockState state = be.getBlockState();
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntityTicker ticker = entityBlock.m_142354_(this, state, (net.minecraft.world.level.block.entity.BlockEntityType) be.getType());
            if (ticker != null) tickers.put(pos, ticker);
        }
    }

    /** Runs the ticker of every block entity whose block has one. */
    protected void tickBlockEntities() {
        for (Map.Entry<BlockPos, BlockEntityTicker<BlockEntity>> e : new ArrayList<>(tickers.entrySet())) {
            BlockEntity be = blockEntities.get(e.getKey());
            if (be == null || be.isRemoved() || tickers.get(e.getKey()) != e.getValue()) continue;
            e.getValue().tick(this, e.getKey(), getBlockState(e.getKey()), be);
        }
    }

    // ---- heights, chunks, biomes ----

    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        for (int y = getMaxBuildHeight() - 1; y >= getMinBuildHeight(); y--) {
            if (type.isOpaque().test(getBlockState(p.set(x, y, z)))) return y + 1;
        }
        return getMinBuildHeight();
    }

    public LevelChunk getChunk(int chunkX, int chunkZ) {
        return chunks.computeIfAbsent(ChunkPos.asLong(chunkX, chunkZ), k -> new LevelChunk(this, new ChunkPos(chunkX, chunkZ)));
    }

    public LevelChunk getChunk(BlockPos pos) { return getChunk(pos.getX() >> 4, pos.getZ() >> 4); }

    public LevelChunk getChunkAt(BlockPos pos) { return getChunk(pos); }

    private static long column(int x, int z) { return ChunkPos.asLong(x, z); }

    /** The biome of the column, from the biome registry. */
    @Override
    public Holder<Biome> getBiome(BlockPos pos) { return biomeHolder(getBiomeKey(pos)); }

    public ResourceKey<Biome> getBiomeKey(BlockPos pos) {
        // One biome is kept per x/z column and y is ignored, whereas vanilla stores biomes in
        // 4x4x4 cells, so a vanilla biome can change with height.
        return biomes.getOrDefault(column(pos.getX(), pos.getZ()), defaultBiome);
    }

    /** Sets the biome of every column from (x0, z0) to (x1, z1). */
    public void setBiome(int x0, int z0, int x1, int z1, ResourceKey<Biome> biome) {
        for (int x = Math.min(x0, x1); x <= Math.max(x0, x1); x++)
            for (int z = Math.min(z0, z1); z <= Math.max(z0, z1); z++) biomes.put(column(x, z), biome);
    }

    public void setDefaultBiome(ResourceKey<Biome> biome) { this.defaultBiome = biome; }

    protected Map<Long, ResourceKey<Biome>> biomeColumns() { return biomes; }
    protected ResourceKey<Biome> defaultBiome() { return defaultBiome; }

    protected static Holder<Biome> biomeHolder(ResourceKey<Biome> key) {
        Registry<Biome> registry = ForgeRegistries.vanilla(Registry.BIOME_REGISTRY);
        return registry.getHolder(key).orElseThrow(() -> new IllegalStateException("Unregistered biome " + key.location()));
    }

    // ---- entities ----

    /** Adds the entity, unless EntityJoinWorldEvent is cancelled. */
    @Override
    public boolean addFreshEntity(Entity entity) {
        if (entity == null || entity.isRemoved()) return false;
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
        if (entity.getLevel() != this) entity.setLevel(this);
        entities.put(entity.getId(), entity);
        entitiesByUuid.put(entity.getUUID(), entity);
        return true;
    }

    public boolean m_7967_(Entity entity) { return addFreshEntity(entity); }

    /** Takes the entity out of this level (it is removed, or moves to another level). */
    public void removeEntity(Entity entity) {
        if (entities.get(entity.getId()) == entity) entities.remove(entity.getId());
        if (entitiesByUuid.get(entity.getUUID()) == entity) entitiesByUuid.remove(entity.getUUID());
    }

    public Entity getEntity(int id) {
        Entity e = entities.get(id);
        return e == null || e.isRemoved() ? null : e;
    }

    public Entity getEntity(UUID id) {
        Entity e = entitiesByUuid.get(id);
        return e == null || e.isRemoved() ? null : e;
    }

    /** The entities now in the level (removed ones left out). */
    public List<Entity> getAllEntities() {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities.values()) if (!e.isRemoved()) out.add(e);
        return out;
    }

    @Override
    public List<? extends Player> players() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities.values()) if (e instanceof Player p && !p.isRemoved()) out.add(p);
        return out;
    }

    @Override
    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            if (e != except && e.getBoundingBox().intersects(box) && predicate.test(e)) out.add(e);
        }
        return out;
    }

    public <T extends Entity> List<T> getEntities(EntityTypeTest<Entity, T> test, AABB box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            T t = test.tryCast(e);
            if (t != null && e.getBoundingBox().intersects(box) && predicate.test(t)) out.add(t);
        }
        return out;
    }

    public <T extends Entity> List<T> m_142425_(EntityTypeTest<Entity, T> test, AABB box, Predicate<? super T> predicate) {
        return getEntities(test, box, predicate);
    }

    @Override
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        return getEntities(EntityTypeTest.forClass(type), box, predicate);
    }

    /** Ticks every entity once (entities added meanwhile wait for the next tick) and drops the removed ones. */
    protected void tickEntities() {
        for (Entity e : new ArrayList<>(entities.values())) {
            if (!e.isRemoved() && e.getLevel() == this) e.tick();
        }
        for (Entity e : new ArrayList<>(entities.values())) if (e.isRemoved()) removeEntity(e);
    }

    // ---- sounds, particles, game events (recorded, newest last) ----

    public record PlayedSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    public record AddedParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz, int count) {}

    public record EmittedGameEvent(Entity entity, GameEvent event, BlockPos pos) {}

    /**
     * Nothing is played, shown or sent to clients: each call only appends an entry here, and once
     * 256 entries are held the oldest is dropped for each new one.
     */
    private static <T> void record(Deque<T> list, T item) {
        if (list.size() >= RECORD_LIMIT) list.removeFirst();
        list.addLast(item);
    }

    public List<PlayedSound> getPlayedSounds() { return new ArrayList<>(sounds); }
    public List<AddedParticle> getAddedParticles() { return new ArrayList<>(particles); }
    public List<EmittedGameEvent> getGameEvents() { return new ArrayList<>(gameEvents); }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        record(sounds, new PlayedSound(except, x, y, z, sound, source, volume, pitch));
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, x, y, z, sound, source, volume, pitch);
    }

    @Override
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(Player except, Entity at, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, at.getX(), at.getY(), at.getZ(), sound, source, volume, pitch);
    }

    /** A sound heard only by this side's own player. */
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        // The sound is recorded on either side, whereas vanilla's Level leaves this method empty
        // and only the client level plays the sound. The distanceDelay argument is ignored.
        record(sounds, new PlayedSound(null, x, y, z, sound, source, volume, pitch));
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        playLocalSound(x, y, z, sound, source, volume, pitch, distanceDelay);
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        // The particle is recorded on either side, whereas vanilla's Level leaves addParticle
        // empty and only the client level shows particles.
        record(particles, new AddedParticle(particle, x, y, z, dx, dy, dz, 1));
    }

    protected void recordParticles(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz, int count) {
        record(particles, new AddedParticle(particle, x, y, z, dx, dy, dz, count));
    }

    public void gameEvent(Entity entity, GameEvent event, BlockPos pos) {
        // The event is only recorded, whereas vanilla passes it on to nearby game event listeners.
        record(gameEvents, new EmittedGameEvent(entity, event, pos.immutable()));
    }

    public void m_142346_(Entity entity, GameEvent event, BlockPos pos) { gameEvent(entity, event, pos); }

    /** A player may change the block when it is inside the world limits. */
    public boolean mayInteract(Player player, BlockPos pos) { return isInWorldBounds(pos); }
    public boolean m_7966_(Player player, BlockPos pos) { return mayInteract(player, pos); }

    @Override
    public String toString() { return getClass().getSimpleName() + "[" + dimension.location() + "]"; }
}
