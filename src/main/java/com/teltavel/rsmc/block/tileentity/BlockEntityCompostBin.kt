/*
 * Runs a compost bin that keeps a three-slot Data per player, looked up with getInstanceData,
 * along with that player's compost attribute points. Slot 0 is the input, slot 1 must hold a
 * bucket, and slot 2 is a preview output that updateRecipe fills or clears. updateInstance
 * advances progress only while that preview exists. On completion the server gives the player a
 * copy, grants farming XP and uses up one of each input. Both sides then reset progress and
 * recompute the preview.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.block.BlockCompostBin
import com.teltavel.rsmc.capability.Capabilities
import com.teltavel.rsmc.container.ContainerCompostBin
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.item.capability.CompostAttribute
import com.teltavel.rsmc.item.capability.CompostData
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager

import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.Component
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState

class BlockEntityCompostBin(pos: BlockPos, state: BlockState) :
    BlockEntityMultiInventory<BlockEntityCompostBin.Data>(BlockEntityLibrary.compostBin, pos, state), MenuProvider {

    /**
     * The cast throws if the block at this position is not a BlockCompostBin.
     */
    fun getMaxPoints() = (blockState.block as BlockCompostBin).getMaxPoints()

    fun updateRecipe(player: Player) {
        getInstanceData(player).updateRecipe(getMaxPoints())
        setChanged()
    }

    fun getCompostData(player: Player): CompostData {
        return getInstanceData(player).compostData
    }

    /**
     * Overwrites the points for one attribute, then rebuilds the preview so slot 2 reflects the
     * new allocation at once.
     */
    fun setCompostAttribute(player: Player, attribute: CompostAttribute, points: Int) {
        val data = getInstanceData(player)
        data.compostData.attributes[attribute] = points
        data.updateRecipe(getMaxPoints())
    }

    override fun getData(): Data {
        return Data()
    }

    /**
     * An empty slot 2 means no valid recipe, so this returns false and leaves progress untouched.
     */
    override fun updateInstance(data: Data, world: Level, player: Player, amount: Int): Boolean {

        data.container.apply {
            val output = getItem(2)

            if (output.isEmpty)
                return false

            data.progress += amount

            if (data.complete) {
                // Only the server hands out the item and XP and decrements the inputs. The client
                // still resets and recomputes, which keeps both sides in step.
                if (!world.isClientSide) {
                    PlayerInventoryManager(player).apply {
                        addItem(output.copy())
                        player.rsmc.skills.getOrNull(Skills.FARMING)?.addXP(10.0, player)
                        data.consumeItems()
                    }
                }
                data.resetProgress()
                data.updateRecipe(getMaxPoints())
            }
        }

        setChanged()

        return true
    }

    override fun createMenu(windowID: Int, pInv: Inventory, pEnt: Player): ContainerCompostBin {
        return ContainerCompostBin(windowID, pInv, this)
    }

    override fun getDisplayName(): Component {
        return this.blockState.block.name
    }

    class Data : MultiInventoryData(3) {

        /**
         * Progress threshold for one compost bucket.
         */
        override val requiredProgress: Float = 600f
        val compostData = CompostData()

        fun consumeItems() {
            // Lowering the count to zero leaves an empty stack, so a single bucket or input is
            // fully used.
            container.getItem(0).apply { count -= 1 }
            container.getItem(1).apply { count -= 1 }
        }

        /**
         * Each guard clears both the preview and the progress. For example, with maxPoints 10 and
         * only 7 points allocated, the first check fails and slot 2 becomes empty.
         */
        fun updateRecipe(maxPoints: Int) {

            if (compostData.allocatedPoints < maxPoints) {
                reset()
                return
            }

            if (container.getItem(0).isEmpty) {
                reset()
                return
            }

            val bucket = container.getItem(1)
            if (!bucket.`is`(Items.BUCKET)) {
                reset()
                return
            }

            // Copies the attributes into the new bucket's capability when it has one; without it,
            // the bucket is still placed with no attributes.
            ItemLibrary.compostBucket.stack(1).apply {
                Capabilities.compost.getFor(this)?.let {
                    it.attributes?.putAll(compostData.attributes)
                }
                container.setItem(2, this)
            }
        }

        private fun reset() {
            resetProgress()
            container.setItem(2, ItemStack.EMPTY)
        }

        /**
         * Only compostData is written under this key; the slot contents and progress are left to
         * the base class.
         */
        override fun writeAdditional(nbt: CompoundTag) {
            nbt.put("compostData", compostData.serialize())
        }

        override fun readAdditional(nbt: CompoundTag) {
            compostData.deserialize(nbt.getCompound("compostData"))
        }
    }
}
