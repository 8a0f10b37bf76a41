/*
 * Drop provider that yields no items: getResult returns DropResult.EMPTY for any context and data.
 */
package com.teltavel.rsmc.droptable.provider

import com.teltavel.rsmc.droptable.DropData
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItem
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.util.translate
import com.mojang.serialization.Codec
import net.minecraft.network.chat.TranslatableComponent

object NothingDrop : DropProvider {

    /**
     * One tooltip: the translated title line first, then the given items in order.
     */
    override fun getTooltips(data: List<TooltipItem>): List<Tooltip> {
        return listOf(Tooltip(listOf(
            TooltipTextComponent(title)
        ) + data))
    }

    override val title: TranslatableComponent = "drop.nothing".translate()

    override fun getResult(context: DropTableContext, data: DropData): DropResult {
        return DropResult.EMPTY
    }

    /**
     * Encodes no data, and decoding always gives back this single object.
     */
    val CODEC: Codec<NothingDrop> = Codec.unit(NothingDrop)
}
