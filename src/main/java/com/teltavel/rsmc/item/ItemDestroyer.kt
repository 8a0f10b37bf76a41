/*
 * Destroyer items act as drop cleaners. They take matching drops out of a drop event, turn them
 * into output items, and award skill XP to the attacker for each output whose action the attacker
 * can access. Credited outputs are set to zero count, so only uncredited outputs keep their count
 * when added back.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.event.CleanDropsEvent
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.action.SkillAction
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class ItemDestroyer(
    properties: Properties,
    private val modifyXp: (Double) -> Double,
    private val matchTarget: (ItemStack) -> Boolean,
    private val getAction: (ItemStack) -> SkillAction?,
    private val getItems: (DropTableContext, List<ItemStack>) -> List<ItemStack>
) : Item(properties), DropCleaner {
    /**
     * Returns true only when some XP was awarded. Matching drops are removed and replaced even
     * when it returns false.
     */
    override fun clean(event: CleanDropsEvent): Boolean {
        val valids = event.items.filter(matchTarget)
        if (valids.isEmpty()) return false
        event.items.removeAll(valids)
        val outputItems = getItems(event.context, valids).toMutableList()

        val creditXp = mutableMapOf<Skill, Double>()
        val player = event.context.attacker

        for (item in outputItems) {
            val action = getAction(item) ?: continue
            if (!action.canAccess(player)) continue
            // XP sums per skill across items. For example, a stack of 3 with requirement exp 10
            // and an identity modifyXp adds 30.
            action.requirements.forEach { (skill, _, exp) ->
                creditXp[skill] = (creditXp[skill] ?: 0.0) + modifyXp(item.count * exp)
            }
            item.count = 0
        }

        event.items.addAll(outputItems)
        if (creditXp.isEmpty()) {
            return false
        }

        creditXp.forEach { (skill, xp) ->
            player.rsmc.skills[skill].addXP(xp, player)
        }
        return true
    }

    /**
     * Enchanted books cannot be applied to this item.
     */
    override fun isBookEnchantable(stack: ItemStack, book: ItemStack) = false

}
