/*
 * Wraps a single item stack as a drop provider. Its tooltip shows the stack's own item tooltip
 * followed by any extra lines the caller passes in. A roll draws a random count from the drop
 * data, turns it into stacks through getStacks and, when the data asks for it, adds an
 * announcement line. The codec reads and writes the drop as a plain item stack.
 */
package com.teltavel.rsmc.droptable.provider

import com.teltavel.rsmc.pick
import com.teltavel.rsmc.codec.ITEMSTACK_CODEC
import com.teltavel.rsmc.droptable.DropData
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.item.getStacks
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItem
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import com.teltavel.rsmc.util.text
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.serialization.Codec
import kotlin.collections.plus
import net.minecraft.client.Minecraft
import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag

data class ItemDrop(val item: ItemStack) : DropProvider {

    private val icon = ItemStackGuideIcon(item)

    override val title: Component
        get() = item.hoverName

    override fun getTooltips(data: List<TooltipItem>): List<Tooltip> {
        return listOf(
            Tooltip {
                item.getTooltipLines(
                    Minecraft.getInstance().player,
                    FLAGS.pick(Minecraft.getInstance().options.advancedItemTooltips)
                ).map { TooltipTextComponent(it) } + data
            }
        )
    }

    override fun renderExtra(poses: PoseStack, x: Int, y: Int) {
        icon.render(poses, x + 1, y + 1)
    }

    override fun getResult(context: DropTableContext, data: DropData): DropResult {
        // An empty stack returns before randomCount, so no count is drawn for it.
        if (item.isEmpty) return DropResult.EMPTY
        val count = data.randomCount(context)
        val items = item.getStacks(count)
        return if (data.announce) {
            DropResult(items, getAnnouncements(count))
        } else {
            DropResult(items)
        }
    }

    /**
     * A count of 1 shows just the name; a count of 3 gives "3x " followed by the name.
     */
    private fun getAnnouncements(count: Int): List<Pair<ItemStack, Component>> {
        val name = item.displayName
        return listOf(
            item to if (count == 1) name else text("${count}x ").append(
                name
            )
        )
    }


    /**
     * Adds no behaviour of its own; the result comes from the interface's default.
     */
    override fun onClick(button: Int, component: Component?): Boolean {
        return super.onClick(button, component)
    }

    companion object {
        private val FLAGS = TooltipFlag.Default.ADVANCED to TooltipFlag.Default.NORMAL

        val CODEC: Codec<ItemDrop> = ITEMSTACK_CODEC.xmap({ ItemDrop(it) }, { it.item })

    }
}
