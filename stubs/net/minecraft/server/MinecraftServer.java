// Stand-in for Minecraft's net.minecraft.server.MinecraftServer (RSMC host stand-in).
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftSessionService;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.GameProfileCache;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;

import net.minecraft.core.Registry;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.event.world.WorldEvent;

import java.io.File;
import java.util.ArrayList;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executor;
import net.minecraft.core.Holder;
import net.minecraft.server.level.progress.ChunkProgressListener;
import net.minecraft.server.level.progress.ChunkProgressListenerFactory;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.storage.DerivedLevelData;
import net.minecraft.world.level.storage.LevelStorageSource;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraft.world.level.storage.WorldData;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The server: its levels by dimension key, players, directories (server directory and world
 * directory), registries, profile cache and tick count. Made by the host with a plain constructor.
 */
public class MinecraftServer {
    private final File serverDirectory;
    private final Path worldPath;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final GameProfileCache profileCache = new GameProfileCache();
    private final MinecraftSessionService sessionService = this::fillProfile;
    private RegistryAccess registryAccess = RegistryAccess.BUILTIN;
    private final PrimaryLevelData worldData = new PrimaryLevelData();
    private int tickCount;
    /** What runs the levels' background work: here at once, on the calling thread. */
    public final Executor executor = Runnable::run;
    public final LevelStorageSource.LevelStorageAccess storageSource;
    public final ChunkProgressListenerFactory progressListenerFactory = radius -> new ChunkProgressListener() {};
    private static final Holder<DimensionType> OVERWORLD_TYPE = Holder.direct(new DimensionType(Level.MIN_BUILD_HEIGHT, Level.MAX_BUILD_HEIGHT - Level.MIN_BUILD_HEIGHT, true, false));

    /** A server in that directory whose world is saved in the given world directory. */
    public MinecraftServer(File serverDirectory, Path worldPath) {
        this.serverDirectory = serverDirectory;
        this.worldPath = worldPath;
        this.storageSource = new LevelStorageSource.LevelStorageAccess(worldPath);
    }

    /** A server in that directory, its world in "world" under it. */
    public MinecraftServer(File serverDirectory) {
        this(serverDirectory, serverDirectory.toPath().resolve("world"));
    }

    // ---- levels ----

    public void addLevel(ResourceKey<Level> key, ServerLevel level) { levels.put(key, level); }

    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }

    public ServerLevel m_129880_(ResourceKey<Level> key) { return getLevel(key); }

    /** Forge: the server's levels by key, to add a level to. */
    public Map<ResourceKey<Level>, ServerLevel> forgeGetWorldMap() { return levels; }

    /** Forge: the level map changed (the stand-in reads its map as it is: nothing to refresh). */
    public void markWorldsDirty() {}

    public WorldData getWorldData() { return worldData; }

    public ServerLevel overworld() { return levels.get(Level.f_46428_); }

    public ServerLevel m_129783_() { return overworld(); }

    public Iterable<ServerLevel> getAllLevels() { return Collections.unmodifiableCollection(levels.values()); }

    public Set<ResourceKey<Level>> levelKeys() { return Collections.unmodifiableSet(levels.keySet()); }

    // ---- files ----

    public File getServerDirectory() { return serverDirectory; }

    public File getFile(String name) { return new File(serverDirectory, name); }

    public File m_129971_(String name) { return getFile(name); }

    public Path getWorldPath(LevelResource resource) { return worldPath.resolve(resource.getId()).normalize(); }

    public Path m_129843_(LevelResource resource) { return getWorldPath(resource); }

    // ---- registries, players, profiles ----

    public RegistryAccess registryAccess() { return registryAccess; }

    public RegistryAccess m_206579_() { return registryAccess(); }

    public void setRegistryAccess(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }

    public PlayerList getPlayerList() { return playerList; }

    public GameProfileCache getProfileCache() { return profileCache; }

    public MinecraftSessionService getSessionService() { return sessionService; }

    /** The best profile known for the id: an online player's, a cached one, else the given one. */
    private GameProfile fillProfile(GameProfile profile, boolean requireSecure) {
        if (profile.getId() == null) return profile;
        ServerPlayer online = playerList.getPlayer(profile.getId());
        if (online != null) return online.getGameProfile();
        return profileCache.get(profile.getId()).orElse(profile);
    }

    // ---- ticking ----

    public int getTickCount() { return tickCount; }

    /** One server tick between ServerTickEvent START and END: counts it and ticks every level (their entities, players too). */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        tickCount++;
        for (ServerLevel level : new ArrayList<>(levels.values())) level.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    // ---- starting and stopping ----

    /** A new level of that dimension on this server, of the overworld's type, flat and empty; WorldEvent.Load. */
    public ServerLevel createLevel(ResourceKey<Level> key) {
        ServerLevelData data = key == Level.OVERWORLD ? worldData : new DerivedLevelData(worldData, worldData.overworldData());
        ServerLevel level = new ServerLevel(this, executor, storageSource, data, key, OVERWORLD_TYPE, progressListenerFactory.create(11),
            new ChunkGenerator(List.of()), false, new Random().nextLong(), List.of(), key == Level.OVERWORLD);
        addLevel(key, level);
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(level));
        return level;
    }

    /**
     * ServerAboutToStartEvent, the biomes loaded (BiomeLoadingEvent, which fills each one's features), a level for the
     * overworld (and its spawn: WorldEvent.CreateSpawnPosition) and each dimension key known by now, ServerStartingEvent,
     * ServerStartedEvent.
     */
    public void startServer() {
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(this));
        for (Biome biome : ForgeRegistries.BIOMES) {
            MinecraftForge.EVENT_BUS.post(new BiomeLoadingEvent(biome.getRegistryName(), biome.getGenerationSettings()));
        }
        createLevel(Level.OVERWORLD);
        // Every start makes a new world (the stand-in keeps no blocks between runs): its spawn is created
        MinecraftForge.EVENT_BUS.post(new WorldEvent.CreateSpawnPosition(getLevel(Level.OVERWORLD)));
        for (ResourceKey<Level> key : ResourceKey.keysOf(Registry.DIMENSION_REGISTRY)) if (getLevel(key) == null) createLevel(key);
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(this));
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(this));
    }

    /** ServerStoppingEvent, the players log out, each level is saved and unloaded (WorldEvent.Unload), ServerStoppedEvent. */
    public void stopServer() {
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(this));
        for (ServerPlayer player : new ArrayList<>(playerList.getPlayers())) playerList.remove(player);
        for (ServerLevel level : levels.values()) {
            level.save(null, true, false);
            MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(level));
        }
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent(this));
    }
}
