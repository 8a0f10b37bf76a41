/*
 * Handles using an experience lamp: sneak-use moves the skill stored in the stack tag on to the
 * next one, and plain use grants experience to that skill and uses up one lamp. The skill and an
 * optional experience amount are read from the stack's tag.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.getDoubleOrNull
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.consumeItem
import com.teltavel.rsmc.util.translate
import net.minecraft.network.chat.Component
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

/**
 * An experience lamp: rubbing it gives its "experience" (or ten times the current level)
 * to the skill it is for; sneak-using it picks the next skill.
 */
class ItemExperienceLamp(properties: Properties) : Item(properties) {

    override fun m_7203_(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)

        // The next skill wraps back to the first, and a lamp with no skill gets index -1 + 1 = 0.
        // With 3 skills and the third chosen, (2 + 1) % 3 = 0.
        if (player.m_6047_()) {
            val skills = Skills.toList()
            if (skills.isEmpty()) return stack.fail
            val next = skills[(skills.indexOf(stack.skill) + 1) % skills.size]
            stack.m_41784_().m_128359_(KEY_SKILL, next.name)
            player.sendStatus(translate("info.experience_lamp.skill", next.displayName))
            return stack.success
        }

        // A lamp with no skill fails and tells the player why.
        val skill = stack.skill ?: return stack.fail.also { player.sendStatus(NO_SKILL) }
        // Experience and consumption happen only when the level is not client side. Without a
        // stored "experience" value, a level-20 skill gets 20 * 10.0 = 200.
        if (!world.f_46443_) {
            val instance = player.rsmc.skills.get(skill)
            val experience = stack.m_41783_()?.getDoubleOrNull(KEY_EXPERIENCE) ?: (instance.currentLevel * 10.0)
            instance.addXP(experience, player)
            PlayerInventoryManager(player).consumeItem(stack, 1)
        }
        return stack.success
    }

    /**
     * The name key gains ".skill" and is translated with the skill's display name; a lamp with no
     * skill keeps the default name.
     */
    override fun m_7626_(stack: ItemStack): Component =
        stack.skill?.let { stack.m_41778_().plus(".skill").translate(it.displayName) } ?: super.m_7626_(stack)

    companion object {
        private const val KEY_SKILL = "skill"
        private const val KEY_EXPERIENCE = "experience"

        private val NO_SKILL = translate("info.experience_lamp.no_skill")
    }
}
