/*
 * Cleans grimy herbs with the same cooldown-then-event sequence as juicing. It uses the key
 * "lastHerbClean" and posts a CleanHerbEvent carrying the grimy item, the clean item, an amount
 * and a cooldown. It then swaps up to that amount of herb.harvest for herb.clean, with only the
 * count of grimy herbs held capping the amount.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.skill.CleanHerbEvent
import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.skill.SkillActionTimes
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.getCooldown
import com.teltavel.rsmc.skill.action.SkillAction
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.addItems
import com.teltavel.rsmc.util.inventory.consumeItem
import com.teltavel.rsmc.util.inventory.getCount
import kotlin.math.min
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraftforge.common.MinecraftForge

class ItemHerbGrimy(props: Item.Properties, val herb: HerbItemKit) : Item(props) {
    /**
     * This is a public getter that is looked up on each read and falls back to SkillAction.empty
     * when no "clean" action exists.
     */
    val cleanAction: SkillAction get() = SkillActions.from("clean", this) ?: SkillAction.empty

    override fun m_7203_(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        // A failed check ends here, before any cooldown is read or set.
        if (!cleanAction.checkAndNotify(player)) return stack.fail

        // No event while the cooldown runs or when the event is cancelled
        val key = "lastHerbClean"
        val now = player.f_19853_.m_46467_()
        // A running cooldown or a cancelled event gives null, and only an uncancelled event stores
        // now + event.cooldown.
        val event = if (player.getCooldown(key) > now) null else {
            val skill = player.rsmc.skills.getOrNull(Skills.HERBLORE)
            // Example: herblore 72 gives 1 + 7 = 8.
            val count = 1 + (skill?.effectiveLevel ?: 0) / 10
            val event = CleanHerbEvent(
                player,
                herb.harvest,
                herb.clean,
                count,
                skill.getCooldown(SkillActionTimes.CLEAN_HERB)
            )
            if (MinecraftForge.EVENT_BUS.post(event)) null
            else {
                player.setCooldown(key, now + event.cooldown)
                event
            }
        }

        if (event == null) return stack.fail

        if (!world.f_46443_) {
            val inv = PlayerInventoryManager(player)
            // Example: 5 grimy herbs held with an event amount of 8 gives 5.
            val trueAmount = min(inv.getCount(herb.harvest), event.amount)
            cleanAction.onComplete(player, trueAmount)
            // The clean output comes straight from the kit, not from the event's fields.
            inv.addItems(herb.clean.getStacks(trueAmount))
            inv.consumeItem(herb.harvest, trueAmount)
        }

        return stack.success
    }
}
