package com.teltavel.rsmc.world.poh

import net.minecraft.world.entity.player.Player

/** Where a player is as far as houses go: outside any, in their own, or visiting another's. */
enum class POHStatus {
    NOT_POH, OWNER, GUEST;

    companion object {
        fun getPOHStatus(player: Player): POHStatus {
            val owner = POHDimensionData.getOwner(player.level.dimension()) ?: return NOT_POH
            return if (owner == player.uuid) OWNER else GUEST
        }
    }
}
