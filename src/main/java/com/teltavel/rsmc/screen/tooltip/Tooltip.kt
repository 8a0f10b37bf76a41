/*
 * Renders a vertical stack of tooltip items beside the mouse, clamped so the box stays on screen.
 * Items come from a supplier that is called on every render, so the content can change between
 * frames; the list constructor wraps a fixed list. render measures all items, positions the box,
 * draws the background, then draws each item below the previous one. CODEC stores the supplier's
 * current items as an indexed list and decodes them back into a fixed-list Tooltip.
 */
package com.teltavel.rsmc.screen.tooltip

import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.toIndexedList
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.serialization.Codec
import net.minecraft.client.Minecraft
import net.minecraft.network.chat.Component

class Tooltip(private val getItems: () -> List<TooltipItem>) {
    constructor(items: List<TooltipItem>): this({ items })

    /**
     * maxOf throws on an empty list, which is why render returns before measuring when there are
     * no items.
     */
    private fun getWidth(items: List<TooltipItem>) = items.maxOf { it.width }
    private fun getHeight(items: List<TooltipItem>) = items.fold(0) { acc, it -> acc + it.height }

    fun render(
        poses: PoseStack,
        mouseX: Int,
        mouseY: Int,
        screenWidth: Int,
        screenHeight: Int,
        color1: Int,
        color2: Int,
        color3: Int,
        extra: List<TooltipItem> = listOf()
    ) {
        // Extra items are appended after the supplier's items, so they always draw at the bottom
        // of the box.
        val items = getItems() + extra

        if(items.isEmpty()) return

        val x = mouseX + 12
        val y = mouseY - 12
        val width = getWidth(items)
        val height = getHeight(items)
        // For example, screenWidth 320, width 100 and mouseX 250 give x 262, which overflows, so
        // renderX becomes 220.
        val renderX = if(x + width > screenWidth) screenWidth - width else x
        val renderY = if(y + height + 6 > screenHeight) screenHeight - height - 6 else y

        // Raise the item renderer's z offset so item icons draw above the tooltip background
        val f = Minecraft.m_91087_().m_91291_().f_115093_
        Minecraft.m_91087_().m_91291_().f_115093_ = 400f

        poses.m_85836_()

        val pose = poses.m_85850_().m_85861_()
        RenderUtils.drawTooltipBackground(
            pose,
            400,
            renderX,
            renderY,
            width,
            height - 2,
            color1,
            color2,
            color3
        )
        poses.m_85837_(0.0, 0.0, 400.0)

        var yOffset = 0
        for(item in items) {
            item.render(poses, renderX, renderY + yOffset, color2)
            yOffset += item.height
        }

        poses.m_85849_()

        Minecraft.m_91087_().m_91291_().f_115093_ = f
    }

    companion object {
        /**
         * Encoding captures getItems() at that moment and never includes extra items.
         */
        val CODEC: Codec<Tooltip> = TooltipItem.CODEC.indexedList().xmap({ Tooltip(it) }, { it.getItems().toIndexedList() })

        fun one(component: Component) = Tooltip(listOf(TooltipTextComponent(component)))
        fun mapped(components: List<Component>) = Tooltip(components.map { TooltipTextComponent(it) })
    }
}
