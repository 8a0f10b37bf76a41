/*
 * Brews potions in a crucible block entity that keeps separate slot data for each player.
 * updateRecipe rebuilds a player's preview potion in slot 3 from the three input slots.
 * updateInstance advances that player's progress only while a BlockFire sits directly below. Once
 * progress reaches the amount set through ItemProgressEvent, a CraftItemEvent decides the output
 * and the chance of success. Progress is then reset, the recipe is rebuilt from what remains, and
 * setChanged marks the entity for saving.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.block.BlockFire
import com.teltavel.rsmc.container.ContainerCrucible
import com.teltavel.rsmc.container.inventory.get
import com.teltavel.rsmc.container.inventory.set
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.event.skill.ItemProgressEvent
import com.teltavel.rsmc.item.herb
import com.teltavel.rsmc.item.ingredient
import com.teltavel.rsmc.item.liquid
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.herblore.data.PotionIngredient
import com.teltavel.rsmc.util.inventory.addItems
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.common.MinecraftForge

class BlockEntityPotionCrucible(pos: BlockPos, state: BlockState) :
    BlockEntityMultiInventory<BlockEntityPotionCrucible.Data>(BlockEntityLibrary.crucible, pos, state),
    MenuProvider {

    /**
     * Rebuilds the preview only in the calling player's own slot data; other players' data is left
     * as it is.
     */
    fun updateRecipe(player: Player) {
        val uuid = player.uuid
        getInstanceData(uuid).updateRecipe(player)
        setChanged()
    }

    override fun getData() = Data()

    /**
     * Returns false when there is no fire below, no potion preview, or not yet enough progress;
     * returns true once a brew cycle has ended, whether or not it produced a potion.
     */
    override fun updateInstance(data: Data, world: Level, player: Player, amount: Int): Boolean {
        if (world.getBlockState(blockPos.below()).block !is BlockFire)
            return false

        val inv = data.container
        val potion = inv.getItem(3)
        if (potion.isEmpty)
            return false

        // Progress builds up across calls, e.g. two calls with amount 60 reach 120, which passes
        // the base target of 100.
        data.progress += amount

        // 100 is the base required progress; listeners may change requiredProgress on the event
        // before it is compared.
        val progressEvent = ItemProgressEvent(player, RecipeType.CRUCIBLE, 100)
        MinecraftForge.EVENT_BUS.post(progressEvent)

        if (data.progress < progressEvent.requiredProgress)
            return false

        val craftEvent = CraftItemEvent(player, RecipeType.CRUCIBLE, arrayOf(potion), 1.0)
        // EVENT_BUS.post returns true when a listener cancels the event, so a cancelled craft, or
        // a client-side call, skips both the output and the consumption but still resets progress
        // below.
        if (!MinecraftForge.EVENT_BUS.post(craftEvent) && !world.isClientSide) {
            // With the default success of 1.0 the roll always passes, because nextDouble is below
            // 1; if listeners lower it, a failed brew still uses up the inputs.
            if (world.random.nextDouble() < craftEvent.success) {
                val playerInv = PlayerInventoryManager(player)
                playerInv.addItems(craftEvent.output.toList())
                data.onComplete(player)
            }
            data.consumeItems()
        }

        // Resetting and rebuilding after each cycle makes the next preview match the reduced
        // stacks, or clears it if a slot ran out.
        data.resetProgress()
        data.updateRecipe(player)
        setChanged()
        return true
    }

    override fun createMenu(windowID: Int, pInv: Inventory, pEnt: Player): AbstractContainerMenu {
        return ContainerCrucible(windowID, pInv, this)
    }

    override fun getDisplayName(): Component {
        return ItemLibrary.crucible.name
    }

    /**
     * Slots 0-2 hold the ingredient, herb and liquid; slot 3 holds the resulting potion.
     */
    class Data : MultiInventoryData(4) {
        override val requiredProgress = 100f

        /**
         * Takes one from each of slots 0-2; slot 3 is not touched, because the player receives the
         * output from the craft event instead.
         */
        fun consumeItems() {
            repeat(3) {
                container[it].count -= 1
            }
        }

        /**
         * Awards experience from the requirements of each input slot that still resolves to potion
         * data; it runs before consumeItems, so the stacks are still present.
         */
        fun onComplete(player: Player) {
            val ingredient = container[0].ingredient?.requirements
            val herb = container[1].herb?.requirements
            val liquid = container[2].liquid?.requirements

            val expMap = combineExp(listOfNotNull(ingredient, herb, liquid))
            expMap.forEach { (skill, exp) ->
                player.rsmc.skills[skill].addXP(exp, player)
            }
        }

        /**
         * Sums experience per skill over all requirement lists, e.g. an ingredient giving a skill
         * 10 and a herb giving the same skill 5 yield 15 for that skill.
         */
        private fun combineExp(requirements: Iterable<SkillRequirements>): Map<Skill, Double> {
            return buildMap {
                requirements.forEach { req ->
                    req.forEach { skillData ->
                        this[skillData.skill] = (this[skillData.skill] ?: 0.0) + skillData.experience
                    }
                }
            }
        }

        /**
         * Returns the stack when its potion data exists and the player may use it. Otherwise it
         * clears progress and the preview as a side effect, so callers can simply stop on null.
         */
        private fun getValidIngredient(
            player: Player,
            stack: ItemStack,
            get: (ItemStack) -> PotionIngredient?
        ): ItemStack? {
            if (get(stack)?.canPlayerAccess(player) == true)
                return stack

            resetProgress()
            container[3] = ItemStack.EMPTY
            return null

        }

        fun updateRecipe(player: Player) {
            // Slots are checked in order, and the first invalid one ends the update with the
            // preview already cleared.
            val ingredientItem = getValidIngredient(player, container[0], ItemStack::ingredient) ?: return
            val herbItem = getValidIngredient(player, container[1], ItemStack::herb) ?: return
            val liquidItem = getValidIngredient(player, container[2], ItemStack::liquid) ?: return

            val output = container[3]
            // makePotion takes the liquid, herb and ingredient in that order, which is the reverse
            // of their slot order.
            val newOutput = ItemLibrary.potion.dose3.makePotion(liquidItem, herbItem, ingredientItem)

            // Progress is reset only when the new potion's tag differs, so topping up identical
            // inputs keeps the current brew going.
            if (!ItemStack.tagMatches(output, newOutput)) {
                resetProgress()
                container[3] = newOutput
            }
        }
    }
}
