/*
 * Juices a fruit item into the kit's liquid. First the "juice" SkillAction's checks must pass and
 * the player must hold a vial of water. Then a JuiceFruitEvent is posted under the per-player
 * cooldown "lastFruitJuice". The amount comes from the herblore level and is capped by the fruit
 * and water vials held. That same amount is passed to onComplete, added as output and consumed
 * from both inputs.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.skill.JuiceFruitEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.FruitItemKit
import com.teltavel.rsmc.skill.SkillActionTimes
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.getCooldown
import com.teltavel.rsmc.skill.action.SkillAction
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.util.translate
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.addItems
import com.teltavel.rsmc.util.inventory.consumeItem
import com.teltavel.rsmc.util.inventory.getCount
import com.teltavel.rsmc.util.inventory.hasItem
import kotlin.math.min
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraftforge.common.MinecraftForge

class ItemFruit(properties: Item.Properties, private val fruitKit: FruitItemKit) : Item(properties) {
    /**
     * This is looked up on every read and falls back to SkillAction.empty when SkillActions has no
     * "juice" entry for this item.
     */
    private val juiceAction: SkillAction get() = SkillActions.from("juice", this) ?: SkillAction.empty

    override fun m_7203_(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        if (!juiceAction.checkAndNotify(player)) return stack.fail
        val inv = PlayerInventoryManager(player)
        val waterVial = ItemLibrary.vialOfWater

        // Only presence is checked here, and the vial count limits the amount later.
        if (!inv.hasItem(waterVial)) {
            player.sendFailure(NEED_WATER)
            return stack.fail
        }

        // No event while the cooldown runs or when the event is cancelled
        val key = "lastFruitJuice"
        val now = player.f_19853_.m_46467_()

        // While the stored time is still ahead of now, no event is made. A cancelled post also
        // yields null and sets no cooldown.
        val event = if (player.getCooldown(key) > now) null else {
            val skill = player.rsmc.skills.getOrNull(Skills.HERBLORE)
            // Example: herblore 35 gives 1 + 3 = 4, and no herblore entry gives 1.
            val count = 1 + (skill?.effectiveLevel ?: 0) / 10
            val event = JuiceFruitEvent(
                player,
                fruitKit.harvest,
                waterVial,
                fruitKit.liquid,
                count,
                skill.getCooldown(SkillActionTimes.JUICE_FRUIT)
            )
            if (MinecraftForge.EVENT_BUS.post(event)) null else {
                player.setCooldown(key, now + event.cooldown)
                event
            }
        }

        if (event == null) return stack.fail

        // Only where f_46443_ is false is the inventory changed, and the other side just reports
        // success.
        if (!world.f_46443_) {
            // Example: 3 fruit, 10 vials and an event amount of 4 give 3. If either count is 0,
            // nothing is added or consumed.
            val trueAmount = min(min(inv.getCount(fruitKit.harvest), inv.getCount(waterVial)), event.amount)
            juiceAction.onComplete(player, trueAmount)
            // Output stacks come from event.result, and they are added before the inputs are
            // removed.
            inv.addItems(event.result.getStacks(trueAmount))

            inv.consumeItem(waterVial, trueAmount)
            inv.consumeItem(fruitKit.harvest, trueAmount)
        }

        return stack.success
    }

    companion object {
        private val NEED_WATER = translate("info.fruit.need_water")
    }
}
