/*
 * Provides a hoe with two behaviours: after a successful mine by a player on the server, it
 * flood-fills matching blocks around the mined one, removes them, gives the player one set of
 * drops per removed block and charges one durability per block. When used on a block, it converts
 * that block through a fixed table and hands over the item paired with it. breakAllBlocks runs the
 * search, with queuePosition as its enqueue step. The mining override supplies the cap and the
 * matcher. Tag migration goes to migrateDecorationTags.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.addItems
import java.util.LinkedList
import java.util.Queue
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.server.level.ServerLevel
import net.minecraft.sounds.SoundEvents
import net.minecraft.sounds.SoundSource
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.item.Tier
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.Level
import net.minecraft.world.level.LevelAccessor
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.common.ToolAction

open class ItemHoe(
    tier: Tier,
    properties: Properties,
    harvestTool: HarvestTool,
    actions: Set<ToolAction>,
    baseItem: Item?,
    isEffective: (BlockState) -> Boolean
) : ItemToolDecoratable(
    tier,
    properties,
    harvestTool,
    actions,
    baseItem,
    isEffective
) {

    /**
     * mappings is shared by every ItemHoe and is read only in m_6225_. The second entry's key is
     * the first entry's result block, so using the tool twice on a first-entry block runs through
     * both conversions.
     */
    companion object {
        // Block used on -> (block it becomes, item given to the player)
        private val mappings: HashMap<Block, Pair<Block, ItemStack>> = hashMapOf(
            Blocks.f_50440_ to (Blocks.f_50493_ to Items.f_42404_.stack()),
            Blocks.f_50493_ to (Blocks.f_50016_ to Blocks.f_50493_.stack())
        )

        /**
         * Flood-fills outward from [pos] over neighbouring blocks accepted by [matcher],
         * replaces up to [max] of them (excluding [pos] itself) with air and returns how many were removed.
         */
        fun breakAllBlocks(world: LevelAccessor, pos: BlockPos, max: Int, matcher: (BlockState) -> Boolean): Int {
            // positions holds the matching blocks to remove. checked holds the blocks already
            // expanded, so repeated queue entries are skipped.
            val positions = mutableSetOf<BlockPos>()
            val checked = mutableSetOf<BlockPos>()
            // remove() takes from the head of the LinkedList, so the search runs breadth-first
            // outward from pos.
            val queue = LinkedList<BlockPos>()
            queue.add(pos)

            // The size cap is tested only before each dequeue, so one expansion can still add up
            // to 27 positions at once.
            while (queue.isNotEmpty() && positions.size < max) {
                val p = queue.remove()
                if(!checked.contains(p)) {
                    checked.add(p)
                    // The 3x3x3 loop includes offset (0,0,0) and all diagonals, so p itself is
                    // re-tested, and blocks that touch only at an edge or corner count as
                    // connected.
                    for (i in -1..1) {
                        for (j in -1..1) {
                            for (k in -1..1) {
                                queuePosition(world, positions, queue, p.m_142082_(i, j, k), matcher)
                            }
                        }
                    }
                }
            }

            // Offset (0,0,0) may have added the start block, so removing it here means pos is
            // never cleared by this method and never counted.
            positions.remove(pos)
            positions.forEach {
                world.m_7731_(it, Blocks.f_50016_.m_49966_(), 2)
            }
            return positions.size
        }

        /**
         * A matching position goes into both positions and the queue even if it was seen before.
         * The set ignores repeats, and checked stops a second expansion.
         */
        private fun queuePosition(
            world: LevelAccessor,
            positions: MutableSet<BlockPos>,
            queue: Queue<BlockPos>,
            pos: BlockPos,
            matcher: (BlockState) -> Boolean
        ) {
            val state = world.m_8055_(pos)
            if (matcher(state)) {
                positions.add(pos)
                queue.add(pos)
            }
        }
    }

    /**
     * Runs the superclass handling first and always returns its result. The area removal follows
     * only when the tool is correct for state, entity is a Player and level is a ServerLevel.
     */
    override fun m_6813_(
        stack: ItemStack,
        level: Level,
        state: BlockState,
        pos: BlockPos,
        entity: LivingEntity
    ): Boolean {
        val mined = super.m_6813_(stack, level, state, pos, entity)

        if (!isCorrectToolForDrops(stack, state)) return mined

        val player = entity as? Player ?: return mined
        val world = level as? ServerLevel ?: return mined

        // The cap is 64, or the remaining durability if that is lower for a damageable stack. For
        // example, m_41776_() 250 with m_41773_() 240 gives 10, while 1000 with 0 gives 64.
        val max = 64.coerceAtMost(if (stack.m_41763_()) stack.m_41776_() - stack.m_41773_() else 64)
        // When entity.m_6047_() is false, the matcher closure is built from the mined state. When
        // it is true, ItemHoeMineBlockMatcherClosure2 is used without the state.
        val matcher: (BlockState) -> Boolean =
            if (!entity.m_6047_()) ItemHoeMineBlockMatcherClosure(state) else ItemHoeMineBlockMatcherClosure2

        val count = breakAllBlocks(level, pos, max, matcher)

        val inv = PlayerInventoryManager(player)
        // Drops are computed count times from the mined state and pos, not from each removed
        // block, so every removed block yields the mined block's drops.
        for (i in 0 until count) {
            inv.addItems(Block.m_49874_(state, world, pos, null, entity, stack))
        }

        // The durability cost equals the number of removed blocks, with a callback that calls
        // m_21190_ on the main hand.
        stack.m_41622_(count, entity) { entity.m_21190_(InteractionHand.MAIN_HAND) }

        return mined
    }

    /**
     * Returns PASS when there is no player or the block is unmapped. Otherwise it adds the paired
     * item and plays the sound on both sides, but changes the block and costs one durability only
     * when f_46443_ is false. It returns SUCCESS either way.
     */
    override fun m_6225_(context: UseOnContext): InteractionResult {
        val player = context.m_43723_() ?: return InteractionResult.PASS
        val world = context.m_43725_()
        val pos = context.m_8083_()
        val block = world.m_8055_(pos).m_60734_()

        val (convertTo, newItem) = mappings[block] ?: return InteractionResult.PASS
        if(!newItem.m_41619_()) {
            PlayerInventoryManager(player).addItem(newItem.m_41777_())
        }

        world.m_5594_(player, pos, SoundEvents.f_11955_, SoundSource.BLOCKS, 1.0f, 1.0f)

        if (!world.f_46443_) {
            world.m_7731_(pos, convertTo.m_49966_(), 11)
            context.m_43722_().m_41622_(1, player) { it.m_21190_(context.m_43724_()) }
        }

        return InteractionResult.SUCCESS
    }

    /**
     * Only migrateDecorationTags runs, and the superclass version is not called.
     */
    override fun m_142312_(tag: CompoundTag) {
        migrateDecorationTags(tag)
    }

}
