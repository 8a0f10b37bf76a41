/*
 * Runs a crafting menu over the player's own inventory: it keeps a list of mobile recipes the
 * current items allow and a selected index into it. A change handler on the player slots
 * recomputes that list whenever the slots change, and stops crafting if the selected result
 * changed. tick() advances the selected recipe while crafting is on, then recomputes and stops
 * once the result differs. Shift-clicks move stacks between the first nine slots and the rest.
 * Left-clicking a slot while carrying a stack first tries a two-item combine recipe.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.pick
import com.teltavel.rsmc.recipe.CraftingResult
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.grid.Recipes
import com.teltavel.rsmc.recipe.recipeComplete
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.ClickType
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

class ContainerMobileCrafting(windowId: Int, playerInventory: Inventory): AbstractContainerMenu(ContainerLibrary.mobileCrafting, windowId), TickableContainer {

    private val player = playerInventory.f_35978_

    private val inventoryManager = PlayerInventoryManager(player)

    /**
     * inventoryItems is a getter with no backing field and reads inventoryManager, which is set
     * above, so calling it here during construction works.
     */
    var recipes: List<CraftingResult> = Recipes.getCraftingResults(player, inventoryItems, RecipeType.MOBILE)
        private set

    private var currentIndex: Int = 0

    internal var progress = 0
    var crafting = false
        set(flag) {
            field = flag
            progress = 0
        }

    private val moveSlots: Pair<Pair<Int, Int>, Pair<Int, Int>>

    init {
        // Compares the selected result before and after the refresh, so crafting stops only when
        // the recipe under the index changed.
        val changeHandler = {
            val current = currentResult
            refreshRecipes()
            if (currentResult != current) {
                crafting = false
            }
        }

        addPlayerSlots(8, 165, ContainerMobileCraftingClosure(this), ContainerMobileCraftingClosure2(playerInventory, changeHandler))
        // The first range covers slots from 9 to the end, the second covers slots 0 to 8; the end
        // bounds are exclusive.
        moveSlots = (9 to f_38839_.size) to (0 to 9)
    }

    private val inventoryItems: List<ItemStack>
        get() = inventoryManager.toList()

    val currentResult: CraftingResult?
        get() = recipes.getOrNull(currentIndex)

    private fun refreshRecipes() {
        recipes = Recipes.getCraftingResults(player, inventoryItems, RecipeType.MOBILE)
    }

    override fun tick() {
        if (!crafting) return
        // recipeComplete is called with a count of 1 and this menu; the method returns early until
        // it reports completion.
        val craftingResult = currentResult ?: return

        val inventory = player.m_150109_()
        if (!player.recipeComplete(inventory, craftingResult, 1, ContainerMobileCraftingTickClosure(this))) {
            return
        }

        progress = 0
        refreshRecipes()

        // Once ingredients run out, the result at the index changes, so the selection resets to 0
        // and crafting stops.
        if (currentResult != craftingResult) {
            currentIndex = 0
            crafting = false
        }
    }

    fun updateResult(index: Int) {
        crafting = false
        currentIndex = index
        progress = 0
    }

    override fun m_6875_(player: Player) = true

    fun getProgressPercentage(): Float {
        // Divides ticks done by the recipe's progress, floored at 1 to avoid division by zero; for
        // example, 5 ticks of a 20-tick recipe gives 0.25.
        return currentResult?.recipeResult?.progress?.let { progress.toFloat() / it.coerceAtLeast(1) } ?: 0f
    }

    override fun m_7648_(player: Player, index: Int): ItemStack {
        val slot = m_38853_(index) ?: return ItemStack.f_41583_

        val slotStack = slot.m_7993_()
        if (slotStack.m_41619_()) return ItemStack.f_41583_
        // The copy is returned so the caller sees the stack as it was before the move.
        val clickedStack = slotStack.m_41777_()

        // The index decides the target: slots 0 to 8 merge into the range from 9 onward, and every
        // other slot merges into 0 to 8. If nothing merges, an empty stack is returned.
        val pair = moveSlots.pick(index < 9)
        val start = pair.first
        val end = pair.second

        if(!m_38903_(slotStack, start, end, false)) {
            return ItemStack.f_41583_
        }

        if (slotStack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_)
        } else {
            slot.m_6654_()
        }

        return clickedStack
    }

    override fun m_150399_(slotId: Int, dragType: Int, clickTypeIn: ClickType, player: Player) {
        // Click outside of the menu
        if (slotId == -999) {
            super.m_150399_(slotId, dragType, clickTypeIn, player)
            return
        }
        // Slot ids outside the menu's range, other than -999, fall through this when and do
        // nothing.
        when (slotId) {
            in 0 until f_38839_.size -> {
                // Only dragType 0 tries the combine; other drag types go straight to the default
                // handling.
                if (dragType == 0) {
                    val slot = m_38853_(slotId)
                    if (tryCombineItems(slot, player)) {
                        return
                    }
                }
                super.m_150399_(slotId, dragType, clickTypeIn, player)
            }
        }
    }

    private fun tryCombineItems(slot: Slot, player: Player): Boolean {
        val passive = slot.m_7993_()
        if (passive.m_41619_()) return false

        val active = m_142621_()
        if (active.m_41619_()) return false

        // Looks up a COMBINE recipe for the carried stack and the slot's stack with a count of 2;
        // without a match, the click is handled normally.
        val craftingResult = Recipes.getCraftingResult(player, listOf(active, passive), RecipeType.COMBINE, 2) ?: return false
        val inventory = player.m_150109_()

        craftingResult.use(player, inventory)

        // Runs m_38946_ after the recipe is used on the inventory, then returns true so the
        // default click handling is skipped.
        m_38946_()
        return true
    }
}
