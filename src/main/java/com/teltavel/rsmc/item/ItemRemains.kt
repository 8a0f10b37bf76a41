/*
 * Sacrifices bones or ashes on use. The sacrifice skill action must allow the player, then a
 * cooldown-gated event carries the amount, and only when not client side is the action completed
 * and one item consumed.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.useEventCooldown
import com.teltavel.rsmc.event.skill.SacrificeItemEvent
import com.teltavel.rsmc.skill.SkillActionTimes
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.getCooldown
import com.teltavel.rsmc.skill.action.SkillAction
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.consumeItem
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

/**
 * Bones or ashes: sacrificed (buried) on use, each one giving the "sacrifice" action's experience
 * times the amount [getAmountFromLevel] gives for the prayer level.
 */
class ItemRemains(properties: Properties, private val getAmountFromLevel: (Int) -> Int) : Item(properties) {
    /**
     * Looked up on every access; an item with no "sacrifice" action uses the empty action.
     */
    val sacrificeAction: SkillAction get() = SkillActions.from("sacrifice", this) ?: SkillAction.empty

    override fun m_7203_(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        if (!sacrificeAction.checkAndNotify(player)) return stack.fail

        val skill = player.rsmc.skills.getOrNull(Skills.PRAYER)
        // The event is built inside the "lastSacrifice" cooldown helper, and a null result fails
        // the use. The amount comes from the effective prayer level, or from level 1 when the
        // player has no prayer skill.
        val event = player.useEventCooldown("lastSacrifice") {
            SacrificeItemEvent(
                player,
                stack,
                getAmountFromLevel(skill?.effectiveLevel ?: 1),
                skill.getCooldown(SkillActionTimes.SACRIFICE)
            )
        } ?: return stack.fail

        // The action completes with the event's amount, not with a value recomputed here.
        if (!world.f_46443_) {
            sacrificeAction.onComplete(player, event.amount)
            PlayerInventoryManager(player).consumeItem(stack, 1)
        }
        return stack.success
    }
}
