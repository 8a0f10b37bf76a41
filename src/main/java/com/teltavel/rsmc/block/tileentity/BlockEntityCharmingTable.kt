/*
 * Runs a charming table where each player has their own four-slot Data. Choosing a charm or
 * changing slots recomputes the crafting result, and updateInstance adds progress until the
 * requirement is reached, then uses the result. Data keeps the chosen charm and the current
 * result, but only the charm goes into NBT, so after a load the result stays null until
 * updateRecipe runs again.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerCharmingTable
import com.teltavel.rsmc.event.skill.ItemProgressEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.recipe.CraftingResult
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.charming.CharmRecipes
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

/** Charms jewelry: slot 0 the jewelry, 1 the gem's runes, 2 the cosmic runes, 3 the charmed jewelry to come. */
class BlockEntityCharmingTable(pos: BlockPos, state: BlockState) :
    BlockEntityMultiInventory<BlockEntityCharmingTable.Data>(BlockEntityLibrary.charmingTable, pos, state), MenuProvider {

    fun selectCharm(player: Player, charm: Charm?) {
        getInstanceData(player).apply {
            this.charm = charm
            updateRecipe(player)
        }
        setChanged()
    }

    fun updateRecipe(player: Player) {
        getInstanceData(player).updateRecipe(player)
        setChanged()
    }

    override fun getData() = Data()

    override fun updateInstance(data: Data, world: Level, player: Player, amount: Int): Boolean {
        // With no recipe result there is no work; false means nothing was worked on.
        val result = data.currentResult ?: return false
        data.progress += amount

        val progressEvent = ItemProgressEvent(player, RecipeType.CHARM, data.requiredProgress.toInt())
        // Listeners on the Forge event bus may change requiredProgress, so the threshold checked
        // below is the event's value, not data.requiredProgress.
        MinecraftForge.EVENT_BUS.post(progressEvent)
        if (data.progress < progressEvent.requiredProgress) return true

        // After the result is used, progress restarts and the recipe is recomputed from what is
        // left in the slots, so a further craft follows only if updateRecipe finds a result again.
        result.use(player, data.container)
        data.resetProgress()
        data.updateRecipe(player)
        setChanged()
        return true
    }

    override fun createMenu(windowID: Int, pInv: Inventory, pEnt: Player): AbstractContainerMenu {
        return ContainerCharmingTable(windowID, pInv, this)
    }

    override fun getDisplayName(): Component = ItemLibrary.charmingTable.name

    class Data : MultiInventoryData(4) {
        var charm: Charm? = null
        var currentResult: CraftingResult? = null
            private set

        override val requiredProgress: Float
            get() = currentResult?.recipeResult?.progress?.toFloat() ?: 0f

        fun updateRecipe(player: Player) {
            val previous = currentResult
            currentResult = charm?.let {
                // The argument order is slot 1, slot 2, slot 0, not the slot order.
                CharmRecipes.getCraftingResult(player, container.getItem(1), container.getItem(2), container.getItem(0), it)
            }
            // An unchanged result keeps the progress made so far; "unchanged" is whatever
            // CraftingResult's equals says.
            if (previous == currentResult) return
            resetProgress()
            // Slot 3 shows the first output of the new result, or is emptied when there is none.
            container.setItem(3, currentResult?.recipeResult?.outputs?.firstOrNull() ?: ItemStack.EMPTY)
        }

        override fun writeAdditional(nbt: CompoundTag) {
            charm?.name?.let { nbt.putString(KEY_CHARM, it) }
        }

        override fun readAdditional(nbt: CompoundTag) {
            charm = Charms[nbt.getString(KEY_CHARM)]
        }

        private companion object {
            const val KEY_CHARM = "charm"
        }
    }
}
