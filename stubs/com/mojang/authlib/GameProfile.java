// Stand-in for Mojang authlib's com.mojang.authlib.GameProfile (RSMC host stand-in).
package com.mojang.authlib;

import java.util.Objects;
import java.util.UUID;

/** A player's account: id and name (either may be null). */
public class GameProfile {
    private final UUID id;
    private final String name;

    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() { return id; }

    public String getName() { return name; }

    public boolean isComplete() { return id != null && name != null && !name.isEmpty(); }

    @Override
    public boolean equals(Object o) { return this == o || o instanceof GameProfile p && Objects.equals(id, p.id) && Objects.equals(name, p.name); }

    @Override
    public int hashCode() { return Objects.hash(id, name); }

    @Override
    public String toString() { return "GameProfile[id=" + id + ", name=" + name + "]"; }
}
