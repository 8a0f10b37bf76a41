package com.teltavel.rsmc.droptable.provider

import com.teltavel.rsmc.codec.dispatchByKey
import com.teltavel.rsmc.codec.lazyCodec
import com.teltavel.rsmc.droptable.DropData
import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItem
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.serialization.Codec
import net.minecraft.network.chat.Component

/** What a drop gives when rolled, and how the drop guides show it. */
interface DropProvider {
    val title: Component

    fun getTooltips(data: List<TooltipItem>): List<Tooltip>

    /** Opens what lies behind the drop, if anything; false when a click does nothing. */
    fun onClick(button: Int, component: Component? = null): Boolean = false

    /** Draws what the provider shows beside its title (an item icon); nothing by default. */
    fun renderExtra(poses: PoseStack, x: Int, y: Int) = Unit

    fun getResult(context: DropTableContext, data: DropData): DropResult

    companion object {
        private const val NOTHING = "nothing"
        private const val ITEM = "item"
        private const val ITEMS = "items"
        private const val NAMED = "named"
        private const val TABLE = "table"
        private const val SCRIPT = "script"

        val CODEC: Codec<DropProvider> = lazyCodec {
            dispatchByKey(
                listOf<Pair<String, Codec<out DropProvider>>>(
                    NOTHING to NothingDrop.CODEC,
                    ITEM to ItemDrop.CODEC,
                    ITEMS to ItemsDrop.CODEC,
                    NAMED to NamedDrop.CODEC,
                    TABLE to DropTable.CODEC,
                    SCRIPT to ScriptedDrop.CODEC,
                )
            ) {
                when (it) {
                    is NothingDrop -> NOTHING
                    is ItemDrop -> ITEM
                    is ItemsDrop -> ITEMS
                    is NamedDrop -> NAMED
                    is DropTable -> TABLE
                    is ScriptedDrop -> SCRIPT
                    else -> null
                }
            }.codec()
        }
    }
}
