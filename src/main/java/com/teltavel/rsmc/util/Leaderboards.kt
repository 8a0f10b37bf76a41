/*
 * Builds one leaderboard row per stored player-data entry, using the given player only to reach
 * its server. Each row gets its name from a resolved game profile, and its level and experience
 * from the caller's selector applied to that entry's skills.
 */
package com.teltavel.rsmc.util

import com.teltavel.rsmc.data.getAllPlayerData
import com.teltavel.rsmc.screen.skills.leaderboard.LeaderboardElement
import com.teltavel.rsmc.skill.SkillSet
import com.mojang.authlib.GameProfile
import com.mojang.authlib.minecraft.MinecraftSessionService
import net.minecraft.server.level.ServerPlayer
import net.minecraft.server.players.GameProfileCache
import java.util.UUID

object Leaderboards {

    private fun getGameProfile(cache: GameProfileCache, service: MinecraftSessionService, uuid: UUID): GameProfile =
        cache.get(uuid).orElseGet {
            // On a cache miss, queries the session service with a nameless profile and caches the
            // result, so later lookups for this UUID hit the cache.
            service.fillProfileProperties(GameProfile(uuid, null), false).also(cache::add)
        }

    fun getLeaderboardElements(player: ServerPlayer?, getData: SkillSet.() -> Pair<Int, Double>): List<LeaderboardElement> {
        // With no player or no stored data, the board is empty rather than failing.
        val server = player?.server ?: return emptyList()
        val data = getAllPlayerData(false) ?: return emptyList()
        val cache = server.profileCache
        val service = server.sessionService
        return data.map { (uuid, playerSkillData) ->
            val id = uuid.uuid
            val profile = getGameProfile(cache, service, id)
            val (level, exp) = getData(playerSkillData.skills)
            // If the profile has no name, the UUID's text is shown instead.
            LeaderboardElement(id, (profile.name ?: id.toString()).text(), level, exp)
        }
    }

    enum class Type(val key: String) {
        LEVEL("level"),
        EXPERIENCE("experience")
    }

}
