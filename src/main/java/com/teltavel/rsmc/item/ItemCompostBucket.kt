/*
 * Compost buckets carry a compost capability whose attributes appear in the tooltip and are sent
 * to clients inside the share tag. Using the bucket in the air empties it and gives back a plain
 * bucket. Using it on a farming block entity lays a compost block under the plant through
 * applyCompost. That helper accepts any InventoryManager, and it only acts on a plant at phase
 * zero that has no compost beneath it yet.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.block.tileentity.BlockEntityCompost
import com.teltavel.rsmc.block.tileentity.BlockEntityFarming
import com.teltavel.rsmc.capability.Capabilities
import com.teltavel.rsmc.item.capability.CompostProvider
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.util.getCompoundOrNull
import com.teltavel.rsmc.util.inventory.InventoryManager
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.consumeItem
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.Component
import net.minecraft.sounds.SoundEvents
import net.minecraft.sounds.SoundSource
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block

class ItemCompostBucket(properties: Properties) : Item(properties) {

    /**
     * Adds one line per attribute entry. The destructured level is the attribute's own level and
     * hides the method's world parameter. A stack without the capability gets no extra lines.
     */
    override fun appendHoverText(stack: ItemStack, level: Level?, tooltip: MutableList<Component>, tooltipFlag: TooltipFlag) {
        val cap = Capabilities.compost.getFor(stack)
        cap?.attributes?.forEach {
            val (attribute, level) = it
            tooltip.add(attribute.getDisplay(level))
        }
    }

    /**
     * The inventory changes run only on the server, while the sound call runs on both sides. The
     * pitch falls between 0.75 and 1.25.
     */
    override fun use(level: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.getItemInHand(hand)
        if (!level.isClientSide) {
            val inventory = PlayerInventoryManager(player)
            inventory.addItem(Items.BUCKET.stack())
            inventory.consumeItem(stack, 1)
        }

        level.playLocalSound(
            player.x, player.y, player.z,
            SoundEvents.f_11968_,
            SoundSource.AMBIENT, 1f, 0.75F + level.random.nextFloat() * 0.5F, false
        )

        return stack.success
    }

    /**
     * Returning PASS when compost cannot be applied lets the normal interaction continue instead
     * of claiming the click.
     */
    override fun onItemUseFirst(stack: ItemStack, context: UseOnContext): InteractionResult {
        val player = context.player ?: return InteractionResult.PASS
        val inventory = PlayerInventoryManager(player)
        val level = context.level
        val start = context.clickedPos

        if (!applyCompost(stack, inventory, level, start)) return InteractionResult.PASS

        return InteractionResult.SUCCESS
    }

    override fun initCapabilities(stack: ItemStack, nbt: CompoundTag?) = CompostProvider()

    /**
     * Puts the stack's own tag under "tag" and the capability's serialized data under "cap", so
     * the client receives the compost attributes along with the ordinary tag.
     */
    override fun getShareTag(stack: ItemStack): CompoundTag {
        val nbt = CompoundTag()
        stack.tag?.let {
            nbt.put("tag", it)
        }
        Capabilities.compost.getFor(stack)?.serialize()?.let {
            nbt.put("cap", it)
        }
        return nbt
    }

    /**
     * Reverses getShareTag. A missing "tag" entry yields an empty compound, and capability data is
     * read only when "cap" is present.
     */
    override fun readShareTag(stack: ItemStack, nbt: CompoundTag?) {
        nbt?.let {
            stack.tag = it.getCompound("tag")
            it.getCompoundOrNull("cap")?.let { cap ->
                Capabilities.compost.getFor(stack)?.deserialize(cap)
            }
        }
    }

    companion object {

        /**
         * Returns false and changes nothing unless all of these hold: pos holds a farming block
         * entity at phase zero, the block below is not already compost, and the stack has the
         * compost capability. On success it swaps one bucket for an empty one, replaces the block
         * below with compost and refreshes the plant's growth path.
         */
        fun applyCompost(stack: ItemStack, inv: InventoryManager, world: Level, pos: BlockPos): Boolean {
            val compostBlock = ItemLibrary.compost

            val entity = world.getBlockEntity(pos)
            val plant = (entity as? BlockEntityFarming) ?: return false
            if (plant.currentPhase > 0)
                return false
            val below = pos.below()

            if (world.getBlockState(below).`is`(compostBlock))
                return false

            val cap = Capabilities.compost.getFor(stack) ?: return false
            // The capability is fetched before the stack is consumed, and this same reference is
            // later handed to the compost entity.
            val capCopy = cap

            inv.addItem(Items.BUCKET.stack())
            inv.consumeItem(stack, 1)

            // The old state is read before setBlock so that the compost entity can be given the
            // block it replaced. UPDATE_CLIENTS sends the change to clients.
            val prev = world.getBlockState(below)
            val state = compostBlock.defaultBlockState()
            world.setBlock(below, state, Block.UPDATE_CLIENTS)

            val instance = world.getBlockEntity(below)
            if (instance is BlockEntityCompost) {
                instance.init(prev, capCopy)
            }
            // Called last, once the compost block and its entity exist.
            plant.updateGrowthPath(world.random)
            return true
        }

    }

}
