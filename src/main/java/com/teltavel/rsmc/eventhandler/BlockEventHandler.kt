/*
 * Wires block harvest, break and place events to regeneration tracking, break requirements and
 * item burial. A harvest asks the block's regenerator to replace connected blocks. A break that no
 * listener cancelled completes the state's or block's break requirement, unless the regenerator
 * reports the position as placed. A placement first tries burial, then records the new state and
 * the replaced one with the regenerator. The object keeps no state of its own; placement records
 * live in the regenerator, so the tracking on place is what isPositionPlaced later depends on.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.AutoInjectHarvest
import com.teltavel.rsmc.item.breakRequirement
import com.teltavel.rsmc.item.burialHandler
import com.teltavel.rsmc.item.itemhandlers.burial.BurialHandler
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.tags.FluidTags
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.LevelAccessor
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.phys.AABB
import net.minecraftforge.event.world.BlockEvent
import net.minecraftforge.eventbus.api.EventPriority
import net.minecraftforge.eventbus.api.SubscribeEvent

object BlockEventHandler {
    @SubscribeEvent
    fun onHarvest(event: AutoInjectHarvest) {
        // Blocks with no regenerator are ignored.
        val regenerator = event.state.getBlockRegen() ?: return
        regenerator.replaceConnectedBlocks(event.player.f_19853_, event.pos, event.state)
    }
    /**
     * Lowest priority places this after other listeners of the break event, so the cancel check
     * sees their decisions.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun breakBlock(e: BlockEvent.BreakEvent) { // on success break
        if (!e.isCanceled) {
            handleBreakExp(e)
        }
    }

    private fun handleBreakExp(event: BlockEvent.BreakEvent) {
        if (event.world.m_5776_()) return

        // The cast is unchecked and relies on the early return above.
        val sl = event.world as ServerLevel
        val state = event.state
        val regenerator = state.getBlockRegen()
        // Positions the regenerator reports as placed skip onComplete entirely.
        if (regenerator != null && regenerator.isPositionPlaced(sl, event.player, event.pos, state)) return


        // Check the state first, then the block, for a requirement to apply the xp to
        var required = state.breakRequirement
        // A requirement on the state wins; the block's own requirement is only a fallback, and
        // with neither nothing happens.
        if (required == null) {
            required = state.m_60734_().breakRequirement
            if (required == null) return
        }

        required.onComplete(event.player)
    }

    @SubscribeEvent
    fun placeBlock(event: BlockEvent.EntityPlaceEvent) {
        // Only burial depends on cancellation; the tracking below runs for cancelled placements
        // too.
        if (!event.isCanceled) {
            tryBuryItems(event)
        }
        val player = event.entity as? Player
        // Only players are exempted here; a non-player placer gives a null player and is still
        // tracked.
        if (player?.m_7500_() == true) return

        val placedAt = event.state.getBlockRegen() ?: return

        val sl = event.world as? ServerLevel ?: return
        val block = event.blockSnapshot.replacedBlock
        // Both the new state and the replaced one are handed over.
        placedAt.trackPlacement(event.state, block, sl, event.pos)
    }

    private fun tryBuryItems(event: BlockEvent.EntityPlaceEvent) {
        // Burial needs a LivingEntity placer, an air or water spot, a soft-ground placed block and
        // a hole around it.
        val player = event.entity as? LivingEntity ?: return
        val world = event.world
        val plantedOn = event.blockSnapshot.replacedBlock

        // only bury into air or water
        if (!(plantedOn.m_60734_() == Blocks.f_50016_ || plantedOn.m_60819_().m_205070_(FluidTags.f_13131_))) return

        val block = event.placedBlock.m_60734_()
        if (!isSoftGround(block)) return // placed block isn't soft ground

        val pos = event.pos
        if (!isHole(world, pos)) return

        val itemInHand = player.m_21206_()
        val handItem = itemInHand.m_41720_()

        val handler = handItem.burialHandler

        // A handler on the item from m_21206_ takes precedence, and the dropped items in the cell
        // are then not buried.
        if (handler != null) {
            handler.onBuried(world, pos, player, itemInHand)
            return
        }

        // The box covers exactly the one block cell at pos, from pos to pos plus one on each axis.
        val box = AABB(pos, pos.m_142082_(1,1,1))
        val items = world.getEntityItemsInBox(box)
        items.forEach { (key, value) -> key.onBuried(world, pos, player, value) }
    }
    private fun LevelAccessor.getEntityItemsInBox(box: AABB): Map<BurialHandler, MutableList<ItemEntity>> {
        val ret = HashMap<BurialHandler, MutableList<ItemEntity>>()
        // Items without a handler are skipped, and items sharing a handler are grouped, so each
        // handler's onBuried runs once with its whole list.
        m_45976_(ItemEntity::class.java, box).forEach { item ->
            val handler = item.m_32055_().m_41720_().burialHandler ?: return@forEach

            val list = ret.getOrPut(handler, ::ArrayList)
            list.add(item)
        }
        return ret
    }

    // the block below and the 3x3 area around pos must all be soft ground
    private fun isHole(world: LevelAccessor, pos:BlockPos): Boolean {
        val plantedOn = world.m_8055_(pos.m_7495_()).m_60734_()

        if (!isSoftGround(plantedOn)) return false

        // This 3x3 ring at offset y 0 includes pos itself; for pos (10,64,10) it checks x and z 9
        // to 11 at y 64, after (10,63,10) below.
        for (x in -1 .. 1)
            for (z in -1 .. 1)
                if (!isSoftGround(world.m_8055_(pos.m_142082_(x,0,z)).m_60734_())) return false

        return true
    }
    /**
     * Exactly three block types count as soft ground.
     */
    private fun isSoftGround(block: Block): Boolean = block == Blocks.f_50493_ || block == Blocks.f_50440_ ||
            block == Blocks.f_49992_
}
