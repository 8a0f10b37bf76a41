// Stand-in for Mojang authlib's com.mojang.authlib.minecraft.MinecraftSessionService (RSMC host stand-in).
package com.mojang.authlib.minecraft;

import com.mojang.authlib.GameProfile;

/** Completes profiles (this host has no account service: the server answers from what it knows). */
public interface MinecraftSessionService {
    GameProfile fillProfileProperties(GameProfile profile, boolean requireSecure);
}
