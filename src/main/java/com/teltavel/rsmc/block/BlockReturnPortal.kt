/*
 * Defines a thin portal block that takes a player out of any dimension other than the overworld. A
 * main-hand use on the server looks up the player's recall entry for the current dimension. It
 * then picks a destination level and position, sets a "teleporting" flag in the player's
 * persistent data and moves the player with BlockPosTeleporter. Finally it removes that recall
 * entry.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.sendRemoteFailure
import com.teltavel.rsmc.util.translate
import com.teltavel.rsmc.world.getSpawn
import com.teltavel.rsmc.world.teleporter.BlockPosTeleporter

import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.shapes.CollisionContext
import net.minecraft.world.phys.shapes.Shapes
import net.minecraft.world.phys.shapes.VoxelShape

/**
 * findPos is a fallback position lookup, called with the destination level and then the current
 * level. It is used only when the recall has no stored position, and when it returns null the
 * destination's spawn is used.
 */
class BlockReturnPortal(properties: BlockBehaviour.Properties, private val findPos: (Level, Level) -> BlockPos?) :
    Block(properties) {

    override fun use(
        state: BlockState,
        world: Level,
        pos: BlockPos,
        player: Player,
        hand: InteractionHand,
        hit: BlockHitResult
    ): InteractionResult {
        // Off-hand calls report SUCCESS without doing anything, so only the main-hand call
        // teleports.
        if (hand == InteractionHand.OFF_HAND) return InteractionResult.SUCCESS
        // The teleport runs only on the server, which is also what makes the ServerLevel cast
        // below hold.
        if (world.isClientSide) return InteractionResult.SUCCESS

        if (world.dimension() == Level.OVERWORLD) {
            player.sendRemoteFailure(translate("info.teleport.already_here"))
            return InteractionResult.FAIL
        }

        val recall = player.rsmc.recalls[world.dimension().location()]
        val position = recall?.position
        val server = (world as ServerLevel).server
        // Fall back to the overworld when the recall has no dimension or it isn't loaded
        val destination = recall?.dimension?.let { server.getLevel(it) } ?: server.overworld()
        player.persistentData.putBoolean("teleporting", true)
        // Position priority: recalled position, then findPos, then spawn. With no recall entry,
        // the destination is the overworld and findPos(overworld, world) is tried.
        val target = position ?: findPos(destination, world) ?: getSpawn(destination)
        player.changeDimension(destination, BlockPosTeleporter(target))
        // The entry is removed after use, so the next use of a portal in this dimension falls back
        // to findPos or spawn.
        player.rsmc.recalls.remove(world.dimension().location())
        return InteractionResult.SUCCESS
    }

    override fun getShape(state: BlockState, world: BlockGetter, pos: BlockPos, context: CollisionContext): VoxelShape =
        SHAPE

    override fun getCollisionShape(
        state: BlockState,
        world: BlockGetter,
        pos: BlockPos,
        context: CollisionContext
    ): VoxelShape {
        // An empty collision shape lets entities walk through, while getShape still gives a
        // two-pixel-high full-width slab for targeting.
        return Shapes.empty()
    }

    private companion object {
        @Suppress("DEPRECATION")
        private val SHAPE = box(0.0, 0.0, 0.0, 16.0, 2.0, 16.0)
    }
}
