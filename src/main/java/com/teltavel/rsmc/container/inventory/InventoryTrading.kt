package com.teltavel.rsmc.container.inventory

import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.player.Player

/** What [player] offers in a trade with another player, and whether they accept the trade as it stands. */
class InventoryTrading(val player: Player) : SimpleContainer(SIZE) {
    var accepted = false

    /** Set when the trade is over (done or called off), so the two menus close only once. */
    var closed = false

    companion object {
        const val SIZE = 12
    }
}
