/*
 * Groups several drops so that each roll produces all of them together. Rolling keeps only the
 * drops that are valid for the context, then repeats the whole group a random number of times and
 * merges the results. Clicking opens a screen listing every member drop.
 */
package com.teltavel.rsmc.droptable.provider

import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.lazyCodec
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropData
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.guide.NamedDropsHelper
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItem
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.translate
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.serialization.Codec
import net.minecraft.network.chat.Component

data class ItemsDrop(val items: IndexedList<Drop>) : DropProvider {

    override val title: Component
        get() = TITLE

    override fun getTooltips(data: List<TooltipItem>): List<Tooltip> {
        return listOf(
            Tooltip(listOf(
                title, translate("drop.drops", items.size), translate("drop.navigate")
            ).map { TooltipTextComponent(it) } + data)
        )
    }

    override fun getResult(context: DropTableContext, data: DropData): DropResult {
        // This local list shadows the property; from here on only drops valid for this context are
        // used.
        val items = items.filter { it.isValid(context) }

        if (items.isEmpty()) {
            return DropResult.EMPTY
        }
        val count = data.randomCount(context)
        // Each of the count rounds rolls every valid drop once, so a count of 2 with 3 valid drops
        // merges 6 results.
        return DropResult.flatten((1..count).map { items.map { it.getResult(context) }.flatten() })
    }


    override fun onClick(button: Int, component: Component?): Boolean {
        // The screen gets the full property list, including drops that failed isValid, and the
        // click always counts as handled.
        NamedDropsHelper.openUnweightedDropsScreen(component ?: title, items.toList())
        return true
    }

    override fun renderExtra(poses: PoseStack, x: Int, y: Int) {
        super.renderExtra(poses, x, y)
    }

    companion object {
        private val TITLE = translate("drop.items.name")

        val CODEC: Codec<ItemsDrop> =
            lazyCodec { Drop.CODEC }.indexedList().xmap({ ItemsDrop(it) }, { it.items })
    }
}
