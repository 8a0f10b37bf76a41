/*
 * Runs the workbench, a shared block where each player has their own slots and progress, held in a
 * Data object per player. When a player's slots change, updateRecipe picks the first prefab those
 * slots can make and previews it in the output slot. Each updateInstance call adds progress and
 * asks listeners, through ItemProgressEvent, how much is needed. Once that amount is reached, a
 * CraftItemEvent is posted; if no listener cancels it, the prefab takes its materials and the
 * player gets the event's output. After a finish, progress is reset and the recipe is chosen
 * again.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerWorkbench
import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.event.skill.ItemProgressEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.skill.construction.PrefabResult
import com.teltavel.rsmc.skill.construction.Prefabs
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.addItems
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.Component
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.common.MinecraftForge

/**
 * Makes construction prefabs: slots 0-48 hold the materials and nails, 49 the material to build with, 50 the prefab
 * to come and 51 a stack as many as the room is wide. The first prefab those slots make is made.
 */
class BlockEntityWorkbench(pos: BlockPos, state: BlockState) :
    BlockEntityMultiInventory<BlockEntityWorkbench.Data>(BlockEntityLibrary.workbench, pos, state), MenuProvider {

    /**
     * Recomputes only the calling player's recipe, then marks the block entity dirty so the
     * changed slots and progress are saved.
     */
    fun updateRecipe(player: Player) {
        getInstanceData(player).updateRecipe(player)
        setChanged()
    }

    override fun getData() = Data()

    override fun updateInstance(data: Data, world: Level, player: Player, amount: Int): Boolean {
        // With no prefab to make, nothing advances and false is returned.
        val result = data.currentResult ?: return false
        data.progress += amount

        // The craft time is a Float and is truncated to an Int here. Listeners may change
        // requiredProgress, and only the value they leave counts.
        val progressEvent = ItemProgressEvent(player, RecipeType.CONSTRUCTION, data.requiredProgress.toInt())
        MinecraftForge.EVENT_BUS.post(progressEvent)
        // Example: with a craft time of 40 and an amount of 1 per tick, as MultiInventoryTicker
        // passes, the 40th call is the first to get past this line.
        if (data.progress < progressEvent.requiredProgress) return true

        val craftEvent = CraftItemEvent(player, RecipeType.CONSTRUCTION, arrayOf(result.getStack()), 1.0)
        // post returns true when a listener cancelled the event. In that case no materials are
        // taken and no items are given, but progress is still reset below.
        if (!MinecraftForge.EVENT_BUS.post(craftEvent)) {
            result.prefab.onRecipeCompleted(data.container, player)
            PlayerInventoryManager(player).addItems(craftEvent.output.toList())
        }
        // The reset is needed here because updateRecipe resets only when the result changes. If
        // enough materials remain for the same prefab, progress would otherwise stay at the target
        // and finish again on the next call.
        data.resetProgress()
        data.updateRecipe(player)
        setChanged()
        return true
    }

    override fun createMenu(windowID: Int, pInv: Inventory, pEnt: Player): AbstractContainerMenu {
        return ContainerWorkbench(windowID, pInv, this)
    }

    override fun getDisplayName(): Component = ItemLibrary.workbench.name

    class Data : MultiInventoryData(SIZE) {
        var currentResult: PrefabResult? = null
            private set

        /**
         * With no result the target is 0, so the inherited complete check is true as soon as
         * progress is 0.
         */
        override val requiredProgress: Float
            get() = currentResult?.craftTime?.toFloat() ?: 0f

        fun updateRecipe(player: Player) {
            val previous = currentResult
            // Prefabs are tried in the order of Prefabs.prefabs, and the first non-null result
            // wins, even when later prefabs also match.
            currentResult = Prefabs.prefabs.firstNotNullOfOrNull { it.getResult(container, player) }
            // A slot change that leaves an equal result keeps the progress made so far, so the
            // work does not restart.
            if (previous == currentResult) return
            resetProgress()
            // The output slot only shows what will be made; it is emptied when no prefab matches.
            container.setItem(OUTPUT, currentResult?.getStack() ?: ItemStack.EMPTY)
        }

        override fun writeAdditional(nbt: CompoundTag) {
            // The key is written only when there is a result, so a saved tag without it stands for
            // no result.
            currentResult?.let { result -> nbt.put(KEY_RESULT, CompoundTag().also { result.write(it) }) }
        }

        override fun readAdditional(nbt: CompoundTag) {
            currentResult = PrefabResult.read(nbt.getCompound(KEY_RESULT))
        }

        private companion object {
            const val KEY_RESULT = "result"
        }
    }

    companion object {
        /**
         * Side of the square material grid: 7 × 7 = 49 slots, indices 0 to 48, which is why
         * MATERIAL starts at 49.
         */
        const val GRID = 7
        const val MATERIAL = 49
        const val OUTPUT = 50
        const val WIDTH = 51
        /**
         * The total slot count, one past the last index, WIDTH.
         */
        const val SIZE = 52
    }
}
