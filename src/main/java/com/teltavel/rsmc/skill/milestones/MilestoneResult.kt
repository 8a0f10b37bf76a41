package com.teltavel.rsmc.skill.milestones

import net.minecraft.network.chat.Component

/** What a reached milestone tells the player, and what is broadcast about it. */
data class MilestoneResult(val personalMessage: Component, val broadcastMessage: Component)
