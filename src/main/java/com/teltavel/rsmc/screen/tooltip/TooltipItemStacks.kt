/*
 * Draws a grid of item slots as a single tooltip row. Each cell holds a list of stacks, and
 * TooltipItem.getCurrent cycles through that list over time. stacks is read row-major at index row
 * * columns + col. When size is not given, it defaults to one row with one column per entry. CODEC
 * decodes either an object containing the matrix and an optional size, or a bare matrix.
 */
package com.teltavel.rsmc.screen.tooltip

import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.codec.ITEMSTACK_CODEC
import com.teltavel.rsmc.codec.alternativeCodec
import com.teltavel.rsmc.codec.codec
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.nullableFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.indexedListOf
import com.teltavel.rsmc.util.toIndexedList
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.serialization.Codec
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.Gui
import net.minecraft.world.item.ItemStack
import org.jline.terminal.Size

class TooltipItemStacks(
    internal val stacks: IndexedList<IndexedList<ItemStack>>,
    internal val size: Size = Size(stacks.size, 1),
): TooltipItem {
    /**
     * Each cell advances by 18 pixels while its square is 16, leaving a 2-pixel gap, so a
     * 3-column, 2-row size measures 54 by 36.
     */
    override val width = 18 * size.columns
    override val height = 18 * size.rows

    override fun render(poses: PoseStack, x: Int, y: Int, textColor: Int) {
        val itemRenderer = Minecraft.m_91087_().m_91291_()
        for(row in 0 until size.rows) {
            val yOffset = row * 18
            val yRender = y + yOffset
            for(col in 0 until size.columns) {
                val xOffset = col * 18
                val xRender = x + xOffset
                Gui.m_93172_(poses, xRender, yRender, xRender + 16, yRender + 16, 0x60FFFFFF)
                // Missing indexes and empty lists fall back to ItemStack.f_41583_. For example, 5
                // entries in a 3x2 grid leave cell index 5 on that fallback.
                val stackList = stacks.getOrNull(row * size.columns + col) ?: listOf()
                val stack = TooltipItem.getCurrent(stackList) ?: ItemStack.f_41583_
                itemRenderer.m_174253_(stack, xRender, yRender, 16777215)
                itemRenderer.m_115169_(font, stack, xRender, yRender)
            }
        }
    }

    companion object {
        internal val ITEMSTACK_MATRIX = ITEMSTACK_CODEC.indexedList().indexedList()
        internal val SIZE_CODEC: Codec<Size> = recordCodec { instance ->
            instance.group(
                Codec.INT.fieldOf("columns").forGetter(Size::getColumns),
                Codec.INT.fieldOf("rows").forGetter(Size::getRows),
            ).apply(instance, ::Size)
        }
        private val FULL_CODEC: Codec<TooltipItemStacks> = recordCodec { instance ->
            instance.group(
                ITEMSTACK_MATRIX.fieldOfFor(TooltipItemStacks::stacks),
                SIZE_CODEC.nullableFor(TooltipItemStacks::size),
            ).apply(instance) { stacks, size ->
                TooltipItemStacks(stacks, size.getOrNull() ?: Size(stacks.size, 1))
            }
        }
        /**
         * Reads the whole input as the matrix, so the size always takes the default.
         */
        private val SIMPLE_CODEC: Codec<TooltipItemStacks> = ITEMSTACK_MATRIX
            .map { TooltipItemStacks(it) }
            .codec()
        val CODEC = alternativeCodec(FULL_CODEC, SIMPLE_CODEC)

        /**
         * Wraps each stack in its own one-element list, so every cell shows one fixed stack
         * instead of cycling.
         */
        fun single(stacks: List<ItemStack>, size: Size = Size(stacks.size, 1)): TooltipItemStacks {
            val list = stacks.map { indexedListOf(it) }.toIndexedList()
            return TooltipItemStacks(list, size)
        }
    }
}
