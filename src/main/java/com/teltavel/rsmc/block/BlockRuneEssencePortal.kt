/*
 * A portal block that hands every main-hand use to BlockRuneAltarRuins.tryTeleport, with the
 * essence dimension from RuneAltarDimensions; off-hand uses pass.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.world.runecrafting.RuneAltarDimensions
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult

/** A portal to the rune essence mine; the player comes back where they entered. */
class BlockRuneEssencePortal(properties: BlockBehaviour.Properties) : Block(properties) {

    override fun m_6227_(state: BlockState, level: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        if (hand == InteractionHand.OFF_HAND) return InteractionResult.PASS
        // No f_46443_ check is made here, so tryTeleport gets the level and player in every case
        // and its result is returned unchanged.
        return BlockRuneAltarRuins.tryTeleport(RuneAltarDimensions.essence, level, player)
    }
}
