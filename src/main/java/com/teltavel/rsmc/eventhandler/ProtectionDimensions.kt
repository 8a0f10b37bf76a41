/*
 * Stops non-creative players from breaking or placing blocks in protected dimensions: any rune
 * altar dimension, the Barrows dimension and the Abyss. Both Forge handlers skip creative players
 * first, then pass the player's current dimension to the shared dimension check. Breaking still
 * goes ahead for essence ore, abyssal tendrils and abyssal rock.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.abyss.AbyssData
import com.teltavel.rsmc.world.barrows.BarrowsData
import com.teltavel.rsmc.world.runecrafting.RuneAltarDimensions
import net.minecraft.resources.ResourceKey
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.event.world.BlockEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object ProtectionDimensions {

    @SubscribeEvent
    fun breakSpeed(event: PlayerEvent.BreakSpeed) {
        if (event.player.isCreative) {
            return
        }
        val dimension = event.player.level.dimension()
        if (!isProtectedDimension(dimension)) {
            return
        }
        // These three blocks are the only ones a survival player can mine in a protected
        // dimension; every other block has its break event cancelled below.
        if (event.state.block == ItemLibrary.essenceOre) {
            return
        }
        if (event.state.block == ItemLibrary.abyssalTendrils) {
            return
        }
        if (event.state.block == ItemLibrary.abyssalRock) {
            return
        }
        event.isCanceled = true
    }

    /**
     * Scans every RuneAltarDimensions entry for a matching level key, then tests the Barrows and
     * Abyss keys, and returns false for any other dimension.
     */
    private fun isProtectedDimension(dimension: ResourceKey<Level>): Boolean {
        for (data in RuneAltarDimensions) {
            if (data.levelKey == dimension) {
                return true
            }
        }
        if (dimension == BarrowsData.levelKey) {
            return true
        }
        if (dimension == AbyssData.levelKey) {
            return true
        }
        return false
    }

    @SubscribeEvent
    fun postPlace(event: BlockEvent.EntityPlaceEvent) {
        // Placements by entities that are not players return here, so only players are stopped.
        val player = event.entity as? Player ?: return

        if (player.isCreative) {
            return
        }

        val dimension = player.level.dimension()
        if (!isProtectedDimension(dimension)) {
            return
        }
        event.isCanceled = true
    }
}
