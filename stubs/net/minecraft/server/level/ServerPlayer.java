// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer (RSMC host stand-in).
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

/** The server's player (no network connection here): game mode, respawn point, teleports between levels. */
public class ServerPlayer extends Player {
    private final MinecraftServer server;
    /** gameMode */
    public final ServerPlayerGameMode f_8941_;
    private ResourceKey<Level> respawnDimension = Level.OVERWORLD;
    private BlockPos respawnPosition;
    private float respawnAngle;
    private boolean respawnForced;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, level.getSharedSpawnPos(), 0.0F, profile);
        this.server = server;
        this.f_8941_ = new ServerPlayerGameMode(this);
    }

    @Override public MinecraftServer getServer() { return server; }
    public ServerPlayerGameMode getGameMode() { return f_8941_; }
    public ServerLevel getLevel() { return (ServerLevel) f_19853_; }

    /** Sets the game mode and the abilities that come with it. */
    public boolean setGameMode(GameType type) {
        // Unlike Minecraft, no game mode change event is posted and nothing goes to the client; a
        // spectator is not set flying either, though Minecraft sets it flying.
        if (!f_8941_.changeGameModeForPlayer(type)) return false;
        getAbilities().instabuild = type == GameType.CREATIVE;
        getAbilities().mayfly = type == GameType.CREATIVE || type == GameType.SPECTATOR;
        getAbilities().invulnerable = type == GameType.CREATIVE || type == GameType.SPECTATOR;
        getAbilities().mayBuild = !type.isBlockPlacingRestricted();
        if (!getAbilities().mayfly) getAbilities().flying = false;
        return true;
    }

    @Override public boolean isSpectator() { return f_8941_.getGameModeForPlayer() == GameType.SPECTATOR; }

    /** The server closes the menu; the game tells the client, whose screen of that menu closes too (and closes it). */
    @Override
    public void closeContainer() {
        // Minecraft's server sends the client a close packet; this stub instead clears the
        // client's screen itself when that screen shows this menu.
        Minecraft mc = Minecraft.getInstance();
        if (mc.screen instanceof AbstractContainerScreen<?> s && s.getMenu() == f_36096_) mc.setScreen(null);
        else super.closeContainer();
    }

    /** One tick: digging goes on, then the player's own tick. */
    @Override
    public void tick() {
        f_8941_.tick();
        super.tick();
    }

    /** Moves the player into the level (another one too) at the position and rotation. */
    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        if (level != f_19853_) moveToLevel(level);
        moveTo(x, y, z, yRot, xRot);
        setYHeadRot(yRot);
    }

    public BlockPos getRespawnPosition() { return respawnPosition; }
    public BlockPos m_8961_() { return getRespawnPosition(); }
    public ResourceKey<Level> getRespawnDimension() { return respawnDimension; }
    public ResourceKey<Level> m_8963_() { return getRespawnDimension(); }
    public float getRespawnAngle() { return respawnAngle; }
    public boolean isRespawnForced() { return respawnForced; }

    /**
     * sendMessage is ignored here; Minecraft tells the player that the spawn point was set, and
     * Forge posts a set-spawn event.
     */
    public void setRespawnPosition(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean sendMessage) {
        if (pos == null) {
            respawnDimension = Level.OVERWORLD;
            respawnPosition = null;
            respawnAngle = 0.0F;
            respawnForced = false;
            return;
        }
        respawnDimension = dimension;
        respawnPosition = pos.immutable();
        respawnAngle = angle;
        respawnForced = forced;
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("playerGameType", f_8941_.getGameModeForPlayer().getId());
        if (respawnPosition != null) {
            tag.putInt("SpawnX", respawnPosition.getX());
            tag.putInt("SpawnY", respawnPosition.getY());
            tag.putInt("SpawnZ", respawnPosition.getZ());
            tag.putBoolean("SpawnForced", respawnForced);
            tag.putDouble("SpawnAngle", respawnAngle);
            tag.putString("SpawnDimension", respawnDimension.location().toString());
        }
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.m_128441_("playerGameType") && f_8941_ != null) setGameMode(GameType.byId(tag.getInt("playerGameType")));
        if (tag.m_128441_("SpawnX")) {
            respawnPosition = new BlockPos(tag.getInt("SpawnX"), tag.getInt("SpawnY"), tag.getInt("SpawnZ"));
            respawnForced = tag.getBoolean("SpawnForced");
            respawnAngle = (float) tag.getDouble("SpawnAngle");
            respawnDimension = ResourceKey.create(net.minecraft.core.Registry.DIMENSION_REGISTRY, new ResourceLocation(tag.getString("SpawnDimension")));
        }
    }
}
