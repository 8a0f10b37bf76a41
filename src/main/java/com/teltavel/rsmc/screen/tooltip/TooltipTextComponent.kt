/*
 * Draws one tooltip entry as word-wrapped text, with each wrapped line one pixel below the font's
 * line height. The entry comes from an indexed list through TooltipItem.getCurrent, and width,
 * height and render each re-split it per call, so they always measure what is drawn. The companion
 * codec reads either a full record or a bare component list.
 */
package com.teltavel.rsmc.screen.tooltip

import com.teltavel.rsmc.codec.alternativeCodec
import com.teltavel.rsmc.codec.codec
import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.codec.COMPONENT_CODEC
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.emptyIndexedList
import com.teltavel.rsmc.util.indexedListOf
import com.teltavel.rsmc.util.toIndexedList
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.serialization.Codec
import net.minecraft.network.chat.Component
import net.minecraft.util.FormattedCharSequence

class TooltipTextComponent(
    val components: IndexedList<Component>,
    private val maxWidth: Int = 150
) : TooltipItem {

    @Deprecated("Use IndexedList<Component> constructor")
    constructor(components: List<Component>, maxWidth: Int = 150) : this(
        components.toIndexedList(),
        maxWidth
    )

    constructor(
        component: Component,
        maxWidth: Int = 150
    ) : this(
        indexedListOf(component),
        maxWidth
    )

    /**
     * Width is the widest wrapped line, or 0 when nothing is current.
     */
    override val width: Int get() = getSplitText().maxOfOrNull { font.width(it) } ?: 0

    /**
     * Example: with lineHeight 9 and three wrapped lines, 3 * 10 = 30.
     */
    override val height: Int get() = getSplitText().size * getOffsetPerLine()

    private fun getComponent() = TooltipItem.getCurrent(components)

    /**
     * With no current component there are no lines, so width, height and drawing all come to
     * nothing.
     */
    private fun getSplitText(): List<FormattedCharSequence> =
        getComponent()?.let { font.split(it, maxWidth) } ?: emptyList()

    private fun getOffsetPerLine() = font.lineHeight + 1

    override fun render(poses: PoseStack, x: Int, y: Int, textColor: Int) {
        getSplitText().forEachIndexed { index, text ->
            font.draw(
                poses,
                text,
                x.toFloat(),
                y + (index * getOffsetPerLine()).toFloat(),
                textColor
            )
        }
    }

    companion object {
        private val COMPONENT_LIST = COMPONENT_CODEC.indexedList()

        /**
         * Both fields are optional: a missing list becomes empty and a missing width becomes 150.
         */
        private val FULL_CODEC = recordCodec<TooltipTextComponent> { instance ->
            instance.group(
                COMPONENT_LIST.optionalFor(TooltipTextComponent::components, emptyIndexedList()),
                Codec.INT.optionalFor(TooltipTextComponent::maxWidth, 150)
            ).apply(instance, ::TooltipTextComponent)
        }

        private val SIMPLE_CODEC = COMPONENT_LIST
            .map { TooltipTextComponent(it) }
            .codec()

        /**
         * Takes either the record form or a plain component list, which gets the default width.
         */
        val CODEC = alternativeCodec(FULL_CODEC, SIMPLE_CODEC)
    }
}
