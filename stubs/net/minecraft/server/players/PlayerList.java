// Stand-in for Minecraft's net.minecraft.server.players.PlayerList (RSMC host stand-in).
package net.minecraft.server.players;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/** The players on the server. */
public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public MinecraftServer getServer() { return server; }

    /** Adds a player that joined; its profile becomes known to the server's profile cache. */
    public void addPlayer(ServerPlayer player) {
        if (!players.contains(player)) players.add(player);
        server.getProfileCache().add(player.getGameProfile());
    }

    /** A player logs in: joins its level (EntityJoinWorldEvent), the player list, then PlayerLoggedInEvent. */
    public void placeNewPlayer(ServerPlayer player) {
        player.getLevel().addFreshEntity(player);
        addPlayer(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** A player logs out: PlayerLoggedOutEvent, then it leaves its level and the player list. */
    public void remove(ServerPlayer player) {
        if (!players.contains(player)) return;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        player.getLevel().removeEntity(player);
        players.remove(player);
    }

    public List<ServerPlayer> getPlayers() { return Collections.unmodifiableList(players); }

    public int getPlayerCount() { return players.size(); }

    public ServerPlayer getPlayer(UUID id) {
        for (ServerPlayer p : players) if (p.m_142081_().equals(id)) return p;
        return null;
    }
}
