// Stand-in for Minecraft's net.minecraft.server.players.GameProfileCache (RSMC host stand-in).
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;

import java.util.*;

/** Known player profiles, by id and by (lower-case) name. */
public class GameProfileCache {
    private final Map<UUID, GameProfile> byId = new LinkedHashMap<>();
    private final Map<String, GameProfile> byName = new HashMap<>();

    public void add(GameProfile profile) {
        if (profile.getId() != null) byId.put(profile.getId(), profile);
        if (profile.getName() != null) byName.put(profile.getName().toLowerCase(Locale.ROOT), profile);
    }

    public Optional<GameProfile> get(UUID id) { return Optional.ofNullable(byId.get(id)); }

    public Optional<GameProfile> get(String name) { return Optional.ofNullable(byName.get(name.toLowerCase(Locale.ROOT))); }
}
