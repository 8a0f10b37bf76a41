/*
 * Applies a recipe when a player uses an item on a block in the world. The player must meet the
 * skill requirements, the block must match the target, the held item must match, and the inventory
 * must hold enough of every input. If any check fails, it returns false and changes nothing.
 * Otherwise it applies the requirements, adds the results, consumes the inputs and returns true.
 */
package com.teltavel.rsmc.recipe.world

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.applyAll
import com.teltavel.rsmc.skill.canAccess
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.addItems
import com.teltavel.rsmc.util.inventory.consumeItem
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block

class SimpleWorldRecipe(
    private val requirements: SkillRequirements,
    private val target: Block,
    private val heldItem: Item,
    private val inputs: Array<ItemStack>,
    private val results: () -> Array<ItemStack>
) : WorldRecipe {
    override fun apply(world: Level, pos: BlockPos, stack: ItemStack, player: Player): Boolean {
        if (!requirements.canAccess(player)) {
            return false
        }
        if (world.getBlockState(pos).block != target) {
            return false
        }
        if (stack.item != heldItem) {
            return false
        }
        val inventory = player.inventory
        // Inputs are grouped by item, so repeated entries add up: stacks of 3 and 2 of one item
        // need at least 5 in the inventory.
        if (inputs.groupBy { it.item }.any { (item, stacks) -> inventory.countItem(item) < stacks.sumOf { it.count } }) {
            return false
        }
        requirements.applyAll(player)
        val inv = PlayerInventoryManager(player)
        // The results function is called once per successful apply, and its items are added before
        // the inputs are consumed.
        inv.addItems(results().toList())
        for (element in inputs) {
            inv.consumeItem(element)
        }
        return true
    }
}
