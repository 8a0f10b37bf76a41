package com.teltavel.rsmc.screen.skills.leaderboard

import java.util.UUID
import net.minecraft.network.chat.Component

/** A player's place on a leaderboard: who, and the level and experience counted. */
data class LeaderboardElement(val id: UUID, val name: Component, val level: Int, val exp: Double)
