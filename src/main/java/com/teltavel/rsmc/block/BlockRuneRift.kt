/*
 * Defines a rift block that sends its main-hand user into the level named by its
 * RunecraftingDimensionData, along with the teleport routine the altar ruins also use. The generic
 * tryTeleport works in order: it returns early on the client, refuses if the player is already in
 * the target, and looks up the target level. It then generates the dimension, flags the player and
 * finally calls the supplied doTeleport. The three-argument overload supplies a move to a fixed
 * spawn point.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.item.sendRemoteFailure
import com.teltavel.rsmc.util.translate
import com.teltavel.rsmc.world.DynamicDimensionHelper
import com.teltavel.rsmc.world.runecrafting.RunecraftingDimensionData

import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec2
import net.minecraft.world.phys.Vec3

class BlockRuneRift(
    properties: Properties,
    private val dimensionData: RunecraftingDimensionData
) : Block(properties) {

    override fun m_6227_(state: BlockState, world: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        // As with the altar, only the main-hand call proceeds.
        if (hand == InteractionHand.OFF_HAND) {
            return InteractionResult.PASS
        }
        return tryTeleport(dimensionData, world, player)
    }

    override fun m_7420_(state: BlockState, level: BlockGetter, pos: BlockPos) = true

    override fun m_7749_(state: BlockState, level: BlockGetter, pos: BlockPos) = 1f

    companion object {
        private val ALREADY_HERE = translate("info.teleport.already_here")

        private val INVALID_DESTINATION = translate("info.teleport.invalid_destination")

        /**
         * Every player lands at x 2.5, y 65, z 2.5 with rotation Vec2(0, 135). The ServerPlayer
         * cast runs only on the generic overload's server path.
         */
        fun tryTeleport(dimensionData: RunecraftingDimensionData, world: Level, player: Player) =
            tryTeleport(dimensionData, world, player) {
                DynamicDimensionHelper.sendPlayerToDimension(player as ServerPlayer,
                    it, Vec3(2.5, 65.0, 2.5), Vec2(0.0F, 135.0F)
                )
            }

        fun tryTeleport(
            dimensionData: RunecraftingDimensionData,
            world: Level,
            player: Player,
            doTeleport: (ServerLevel) -> Unit
        ): InteractionResult {
            // Client-side calls report SUCCESS without checks or messages, so every failure
            // message is sent from the server side.
            if (world.f_46443_) {
                return InteractionResult.SUCCESS
            }
            world.m_46472_().let {
                // Using the block while already in the target level fails with a message instead
                // of teleporting again.
                if (it == dimensionData.levelKey) {
                    player.sendRemoteFailure(ALREADY_HERE)
                    return InteractionResult.FAIL
                }
            }
            // This cast relies on the client-side return above. A null result means the server has
            // no level for levelKey.
            val serverLevel = (world as ServerLevel)
                .m_142572_().m_129880_(dimensionData.levelKey)
            if (serverLevel == null) {
                player.sendRemoteFailure(INVALID_DESTINATION)
                return InteractionResult.FAIL
            }
            // The destination is generated before the player is flagged and moved. The
            // "teleporting" flag is written before doTeleport runs and is not cleared here.
            dimensionData.generate(serverLevel)
            player.persistentData.m_128379_("teleporting", true)
            doTeleport(serverLevel)
            return InteractionResult.SUCCESS
        }
    }
}
