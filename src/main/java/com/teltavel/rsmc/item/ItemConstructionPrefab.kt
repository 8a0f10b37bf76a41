/*
 * Prefab items apply a construction prefab to the clicked block; the prefab is identified from the
 * stack's tag through Prefabs. The tooltip names the prefab, or "none", and adds the prefab's own
 * lines. Using the item consumes one from the stack only when the prefab reports that it was
 * applied.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.skill.construction.Prefabs
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.consumeItem
import com.teltavel.rsmc.util.translate
import net.minecraft.network.chat.Component
import net.minecraft.world.InteractionResult
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.Level

class ItemConstructionPrefab(properties: Properties) : Item(properties) {

    companion object {
        /**
         * Failure messages, one for each of the three checks a use can fail.
         */
        private val NO_PREFAB = translate("info.prefab.no_prefab")
        private val NOT_FOUND = translate("info.prefab.not_found")
        private val NOT_USED = translate("info.prefab.not_applied")
    }

    override fun appendHoverText(stack: ItemStack, world: Level?, tooltip: MutableList<Component>, flag: TooltipFlag) {
        val tag = stack.tag
        if(tag == null) {
            addTooltip(tooltip)
        } else {
            val prefab = Prefabs.getPrefab(tag)
            if(prefab == null) {
                addTooltip(tooltip)
            } else {
                addTooltip(tooltip, prefab.id)
                prefab.addInformation(tag, tooltip, flag)
            }
        }
    }

    /**
     * Builds a nested translation, so the prefab name comes from the key "prefab.<id>", falling
     * back to "prefab.none" when no prefab is known.
     */
    private fun addTooltip(tooltip: MutableList<Component>, target: String = "none") {
        tooltip.add(translate("tooltip.prefab.prefab", translate("prefab.${target}")))
    }

    /**
     * Each failed check sends its message and returns FAIL. A missing player fails without any
     * message.
     */
    override fun onItemUseFirst(stack: ItemStack, context: UseOnContext): InteractionResult {
        val player = context.player ?: return InteractionResult.FAIL
        val world = context.level
        val tag = stack.tag
        if (tag == null) {
            player.sendFailure(NO_PREFAB)
            return InteractionResult.FAIL
        }
        val prefab = Prefabs.getPrefab(tag)
        if (prefab == null) {
            player.sendFailure(NOT_FOUND)
            return InteractionResult.FAIL
        }
        val pos = context.clickedPos
        val applied = prefab.applyPrefab(world, pos, player, tag)
        if (!applied) {
            player.sendFailure(NOT_USED)
            return InteractionResult.FAIL
        }

        // Consumption happens only after applyPrefab returns true, so a refused placement keeps
        // the item.
        val inventory = PlayerInventoryManager(player)
        inventory.consumeItem(stack, 1)
        return InteractionResult.SUCCESS
    }

}
