/*
 * Points to a drop table entry by name and forwards to it. The entry is looked up again on every
 * access, so each member falls back to an empty result when the name is not registered. Rolling
 * repeats the named drop a random number of times, and the codec stores only the name.
 */
package com.teltavel.rsmc.droptable.provider

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropData
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.guide.NamedDropsHelper
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItem
import com.teltavel.rsmc.util.text
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.serialization.Codec
import net.minecraft.network.chat.Component

class NamedDrop(val name: String) : DropProvider {
    override val title: Component = text(name)

    private val drop: Drop?
        get() = DropTables[name]

    override fun getTooltips(data: List<TooltipItem>): List<Tooltip> {
        return drop?.provider?.getTooltips(data) ?: emptyList()
    }

    override fun onClick(button: Int, component: Component?): Boolean {
        // When the referenced provider does not handle the click, a screen is opened for this one
        // drop. The method returns false only when the name does not resolve.
        return drop?.let { drop ->
            val title = component ?: title
            if (drop.provider.onClick(button, title).not()) {
                NamedDropsHelper.openUnweightedDropsScreen(component ?: title, listOf(drop))
            }
            true
        } ?: false
    }


    override fun getResult(context: DropTableContext, data: DropData): DropResult {
        return drop?.let { drop ->
            val count = data.randomCount(context)
            // Rolls the named drop count times and merges the results.
            DropResult.flatten((1..count).map { drop.getResult(context) })
        } ?: DropResult.EMPTY
    }

    override fun renderExtra(poses: PoseStack, x: Int, y: Int) {
        super.renderExtra(poses, x, y)
    }

    companion object {
        val CODEC: Codec<NamedDrop> = Codec.STRING.xmap({ NamedDrop(it) }, { it.name })
    }
}
