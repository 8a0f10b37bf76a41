/*
 * Talisman item that turns the player toward the nearest ruins for its rune kit. On use it
 * searches from the player's position through RuinsLocator. It reports when nothing is found or
 * when the ruins are already close, and otherwise aims the player at them. Both message components
 * are built once in the companion object.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.toVec3
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.util.translate
import com.teltavel.rsmc.world.runecrafting.RuinsLocator

import net.minecraft.commands.arguments.EntityAnchorArgument.Anchor
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.Item.Properties
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import kotlin.math.pow

class ItemTalisman(
    properties: Properties,
    private val runeKit: RuneItemKit
) : Item(properties) {

    override fun m_7203_(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        // When f_46443_ is set, the stack reports success at once and no search or message
        // happens.
        if (world.f_46443_) return stack.success

        val closest = RuinsLocator.findNearestRuins(
            runeKit,
            world,
            player.m_142538_()
        ) ?: run {
            player.sendRemoteFailure(NOT_FOUND)
            return stack.fail
        }

        val diffX = closest.m_123341_() - player.m_20185_()
        val diffZ = closest.m_123343_() - player.m_20189_()

        // This is the squared horizontal distance, so 625 stands for 25 units. Ruins 15 east and
        // 20 south give 225 + 400 = 625, which is not below 625 and so falls outside the in-range
        // case.
        val distance = diffX.pow(2) + diffZ.pow(2)
        if (distance < 625) {
            player.sendRemoteFailure(IN_RANGE)
            return stack.fail
        }

        // A target whose m_123342_ is zero is raised by 64 with m_6630_ before it is passed to
        // m_7618_; any other target is used as found.
        player.m_7618_(
            Anchor.FEET, if (closest.m_123342_() != 0) closest.toVec3()
            else closest.m_6630_(64).toVec3()
        )

        return stack.success
    }

    companion object {
        private val NOT_FOUND = translate("info.talisman.not_found")
        private val IN_RANGE = translate("info.talisman.in_range")
    }
}
