/*
 * Builds Guide entries for recipes. invoke takes a grid of input slots, each slot a list of
 * candidate stacks, and makes a Guide whose tooltip holds the description lines, an item-stack
 * grid of the given size and one text line per distinct kept slot. single gives each stack its own
 * slot and hands off to invoke. The header supplies the title, the icon and, by default, the
 * notification.
 */
package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItemStacks
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import com.teltavel.rsmc.util.translate
import com.teltavel.rsmc.util.toIndexedList

import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack

import org.jline.terminal.Size

object RecipeGuide {

    /**
     * Fills the "guide.recipe.notification" translation with the header stack's m_41786_ value; as
     * a default argument it is evaluated on each call.
     */
    private fun getNotification(stack: ItemStack) = translate("guide.recipe.notification", stack.m_41786_())

    /**
     * converts the inputs provided to them to a guide with the given info
     */
    operator fun invoke(
        inputs: List<List<ItemStack>>,
        size: Size,
        description: List<Component>,
        header: TitledIcon,
        requirements: SkillRequirements,
        category: String = "guide.all.category.general",
        notification: Component? = getNotification(header.icon)
    ) = Guide(
        header.title,
        ItemStackGuideIcon(header.icon),
        Tooltip(buildList {
            addAll(description.map { TooltipTextComponent(it) })
            // Both the slot list and each slot's stacks are indexed before the grid is built, and
            // size sets its layout.
            add(TooltipItemStacks(inputs.map { it.toIndexedList() }.toIndexedList(), size))
            // Drops slots where every stack's m_41619_ is true, and distinct keeps only the first
            // of equal slot lists, so two identical slots give one text line.
            addAll(inputs.filter { it.any { stack -> !stack.m_41619_() } }.distinct().map {
                TooltipTextComponent(it.map { stack -> stack.m_41786_() })
            })
        }),
        requirements,
        category,
        notification
    )

    /**
     * converts a single slot input to a guide with the given info
     */
    fun single(
        inputs: List<ItemStack>,
        size: Size,
        description: List<Component>,
        header: TitledIcon,
        requirements: SkillRequirements,
        category: String = "guide.all.category.general",
        notification: Component? = getNotification(header.icon)
    ) = invoke(inputs.map { listOf(it) }, size, description, header, requirements, category, notification)
}
