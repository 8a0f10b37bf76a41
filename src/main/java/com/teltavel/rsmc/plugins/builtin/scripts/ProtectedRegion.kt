/*
 * Guards an axis-aligned box in one dimension against block edits by the entity passed as self.
 * Break and place events both go through one check. Events outside the box pass untouched.
 * Breakable resources are always cancelled but may reward the breaker, and any other block not on
 * the allowed list is cancelled. Rewards need skill requirements to pass before their completion
 * hooks run and the drop table is rolled, and the codec builds instances from a region, a block
 * list and a block-to-BreakData map.
 */
package com.teltavel.rsmc.plugins.builtin.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.codec.BLOCK_BY_NAME_CODEC
import com.teltavel.rsmc.codec.GlobalAABB
import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.skill.checkAndNotify
import com.teltavel.rsmc.toVec3
import com.teltavel.rsmc.mobvariant.MobVariantScript
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.addItems
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraftforge.event.world.BlockEvent

class ProtectedRegion(
    val region: GlobalAABB,
    val allowedBlocks: IndexedList<Block>,
    val breakables: Map<Block, BreakData>
) : MobVariantScript {

    override fun onBreakBlock(self: LivingEntity, world: Level, event: BlockEvent.BreakEvent) {
        preventIfProtected(self, world, event)
    }

    override fun onPlaceBlock(
        self: LivingEntity,
        world: Level,
        event: BlockEvent.EntityPlaceEvent
    ) {
        preventIfProtected(self, world, event)
    }

    private fun preventIfProtected(self: LivingEntity, world: Level, event: BlockEvent) {
        // Position and dimension are both tested, so the same box in another dimension is not
        // protected.
        if (!region.contains(event.pos.toVec3(), world.dimension())) return

        val block = world.getBlockState(event.pos).block

        // Only break events consult breakables; a place event on a breakable block falls through
        // to the allowed-list test.
        if (event is BlockEvent.BreakEvent && checkBreakable(block, self)) {
            event.isCanceled = true
            return
        }

        // An empty allowedBlocks list cancels every non-breakable edit inside the region.
        if (!allowedBlocks.contains(block)) {
            event.isCanceled = true
        }
    }

    // Returns true when the block is a breakable resource; the event is then cancelled and any drops go straight to the player.
    private fun checkBreakable(block: Block, self: LivingEntity): Boolean {
        val breakData = breakables[block] ?: return false

        val (skillRequirements, dropTable) = breakData

        // A failed check still returns true, so the block stays intact and nothing drops.
        if (!skillRequirements.checkAndNotify(self)) return true

        for (skillRequirement in skillRequirements) {
            skillRequirement.onComplete(self)
        }

        // A missing drop table yields no loot.
        val loot = dropTable?.let {
            DropTables.getDrops(DropTableContext.create(self, source = DropSource.RESOURCE), it)
        } ?: listOf()

        if (loot.isEmpty()) return true

        // Non-player breakers still pass through the skill step, but their drops are discarded.
        if (self is Player) {
            PlayerInventoryManager(self).addItems(loot)
        }

        return true
    }

    companion object {
        val CODEC: MapCodec<ProtectedRegion> = mapCodec {
            // Field order must match the constructor parameters for ::ProtectedRegion; an absent
            // breakables map decodes as empty.
            it.group(
                GlobalAABB.CODEC.fieldOfFor(ProtectedRegion::region),
                indexedList(BLOCK_BY_NAME_CODEC)
                    .orEmptyFor(ProtectedRegion::allowedBlocks),
                Codec.unboundedMap(
                    BLOCK_BY_NAME_CODEC,
                    BreakData.CODEC
                ).optionalFor(ProtectedRegion::breakables, mapOf())
            ).apply(it, ::ProtectedRegion)
        }
    }
}
