/*
 * Block that moves a player between a house level keyed by POHDimensionData for that player and
 * the place they entered it from. Used outside the house, it stores a RecallLocation under the
 * house key, creates the house level if needed, places a teleporter at its origin and sends the
 * player there. Used inside, it reads that record back to choose the return level and position.
 * The recall map in the player's rsmc data is the only state linking the two trips.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.DynamicDimensionHelper
import com.teltavel.rsmc.world.RecallLocation
import com.teltavel.rsmc.world.getSpawn
import com.teltavel.rsmc.world.poh.POHDimensionData
import com.teltavel.rsmc.world.teleporter.BlockPosTeleporter
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour.Properties
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.storage.loot.LootContext
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3

class BlockPOH(properties: Properties) : Block(properties) {

    override fun m_6227_(
        state: BlockState,
        world: Level,
        pos: BlockPos,
        player: Player,
        hand: InteractionHand,
        hit: BlockHitResult
    ): InteractionResult {
        // Only the pass where f_46443_ is false teleports; the other still reports SUCCESS.
        if (world.f_46443_) return InteractionResult.SUCCESS

        val server = player.m_20194_() ?: return InteractionResult.SUCCESS
        val oldDimension = world.m_46472_()
        val pohLevelKey = POHDimensionData.getLevelKey(player.m_142081_())

        // Any level other than this player's own house counts as outside, including another
        // player's house.
        if (oldDimension != pohLevelKey) {
            val rsmc = player.rsmc
            val recallLocation = RecallLocation(oldDimension, player.m_142538_())

            // Remember where the player came from so leaving the house returns them there
            rsmc.recalls[pohLevelKey.m_135782_()] = recallLocation
            // The teleporter is placed at (0, 65, 0) on every entry, and the player lands at (0.0,
            // 66.0, 0.0), one block above it.
            DynamicDimensionHelper.getOrCreateLevel(
                server,
                pohLevelKey,
                BlockPOHUsePohLevelClosure(POHDimensionData)
            ).also { pohLevel ->
                pohLevel.m_7731_(BlockPos(0, 65, 0), ItemLibrary.pohTeleporter.m_49966_(), 3)
                DynamicDimensionHelper.sendPlayerToDimension(
                    player as ServerPlayer,
                    pohLevel,
                    Vec3(0.0, 66.0, 0.0)
                )
            }
        } else {
            val recalls = player.rsmc.recalls
            // Here oldDimension equals pohLevelKey, so this reads the record stored under the same
            // key on entry; the record is read, not removed.
            val recall = recalls[oldDimension.m_135782_()] as RecallLocation?
            val destination = (recall?.dimension?.let
            { dimension ->
                server.m_129880_(dimension) ?: server.m_129783_()
            } ?: server.m_129783_())

            // With no recall the player goes to m_129783_ at its getSpawn() position; if a recall
            // exists but its level does not resolve, the level falls back to m_129783_ while the
            // position still comes from the recall.
            val pos = recall?.position ?: destination.getSpawn()
            // The "teleporting" flag is written before changeDimension, so it is already present
            // while the move runs.
            player.persistentData.m_128379_("teleporting", true)
            player.changeDimension(destination, BlockPosTeleporter(pos))
            (world as? ServerLevel)?.m_8643_(null, false, false)
        }

        return InteractionResult.SUCCESS
    }

    /**
     * Ignores the loot context and drops a single stack from stack().
     */
    override fun m_7381_(state: BlockState, builder: LootContext.Builder): List<ItemStack> {
        return listOf(this.stack())
    }
}
