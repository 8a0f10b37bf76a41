// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayerGameMode (RSMC host stand-in).
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

/** A server player's game mode (and the one before it). */
public class ServerPlayerGameMode {
    private final ServerPlayer player;
    private GameType gameModeForPlayer = GameType.SURVIVAL;
    private GameType previousGameModeForPlayer;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    public ServerPlayer getPlayer() { return player; }

    public GameType getGameModeForPlayer() { return gameModeForPlayer; }
    public GameType m_9290_() { return getGameModeForPlayer(); }

    public GameType getPreviousGameModeForPlayer() { return previousGameModeForPlayer; }

    /** Changes the mode; false when it already was that mode. */
    public boolean changeGameModeForPlayer(GameType type) {
        if (type == gameModeForPlayer) return false;
        previousGameModeForPlayer = gameModeForPlayer;
        gameModeForPlayer = type;
        return true;
    }

    public boolean isCreative() { return gameModeForPlayer.isCreative(); }
    public boolean isSurvival() { return gameModeForPlayer.isSurvival(); }
}
