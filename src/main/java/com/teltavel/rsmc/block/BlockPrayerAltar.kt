/*
 * Altar block that refills the player's prayer on a main-hand use, but only if
 * PrayerAltarConfig.getConfigWithoutAccessories returns a config for this world and position.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.sendFailure
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.util.translate
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour.Properties
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult

class BlockPrayerAltar(properties: Properties, val woodItemKit: WoodItemKit) : Block(properties) {
    override fun m_6227_(
        state: BlockState,
        world: Level,
        pos: BlockPos,
        player: Player,
        hand: InteractionHand,
        hit: BlockHitResult
    ): InteractionResult {
        // Off-hand uses are passed on untouched, so only a main-hand use can fail or refill.
        if (hand == InteractionHand.OFF_HAND) return InteractionResult.PASS

        // A null config sends the INCORRECT_ALTAR message and returns FAIL before any refill takes
        // place.
        PrayerAltarConfig.getConfigWithoutAccessories(world, pos) ?: run {
            player.sendFailure(INCORRECT_ALTAR)
            return InteractionResult.FAIL
        }

        player.rsmc.prayer.refill(player)

        return InteractionResult.SUCCESS
    }


    companion object {
        /**
         * Translated once for the companion and shared by every altar.
         */
        private val INCORRECT_ALTAR = translate("info.incorrect_altar")
    }

}
