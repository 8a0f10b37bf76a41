/*
 * Supplies weighted drops from a fixed list plus script-generated drops for each context.
 * getResult rolls data.randomCount(context) times. On each roll the context's instance drops merge
 * both sources, keep drops whose isValid passes, and let GroomDropsEvent listeners edit a mutable
 * copy. Tooltips and the click screen instead show the unfiltered list built for the local client
 * player. CODEC reads the fixed drops and the script list.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.lazyCodec
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.droptable.guide.NamedDropsHelper
import com.teltavel.rsmc.droptable.provider.DropProvider
import com.teltavel.rsmc.droptable.provider.DropResult
import com.teltavel.rsmc.event.GroomDropsEvent
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItem
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.Weighted
import com.teltavel.rsmc.util.translate
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.serialization.Codec
import net.minecraft.client.Minecraft
import net.minecraft.network.chat.Component
import net.minecraftforge.common.MinecraftForge

data class DropTable(
    private val drops: IndexedList<Weighted<Drop>>,
    private val scripts: IndexedList<DropGeneratorScript> = IndexedList.empty(),
) : DropProvider {
    /**
     * Returns the drops valid for [context], after posting a [GroomDropsEvent]
     * so listeners can adjust, add or remove drops as needed
     */
    fun getInstanceDrops(context: DropTableContext): List<Weighted<Drop>> {
        val drops = getDynamicList(context)
            .filter {
                it.item.isValid(context)
            }
        val attacker = context.attacker
        // A mutable copy is posted so listeners can add or remove entries; whatever they leave in
        // it is returned.
        val groomed = drops.toMutableList()
        MinecraftForge.EVENT_BUS.post(GroomDropsEvent(attacker, context, groomed))
        return groomed
    }

    private fun getDynamicList(context: DropTableContext): List<Weighted<Drop>> {
        // Fixed drops come first, then each script's output in script order; the scripts run again
        // on every call.
        return drops + scripts.flatMap { it.generateDrops(context) }
    }

    override val title: Component get() = TITLE

    override fun getTooltips(data: List<TooltipItem>): List<Tooltip> {
        val components = listOf(
            title,
            "drop.drops".translate(getDrops().size),
            NAVIGATE
        ).map { TooltipTextComponent(it) }
        return listOf(Tooltip(components + data))
    }

    override fun onClick(button: Int, component: Component?): Boolean {
        // Falls back to the table title when no component is given, and always reports the click
        // as handled.
        NamedDropsHelper.openWeightedDropsScreen(component ?: title, getDrops())
        return true
    }

    override fun getResult(context: DropTableContext, data: DropData): DropResult {
        return DropResult.flatten(
            List(data.randomCount(context)) {
                DropTables.getResult(context, context.getInstanceDrops(this))
            }
        )
    }

    // Drops as seen by the local client player
    private fun getDrops(): List<Weighted<Drop>> {
        // The !! throws if f_91074_ is null, so this works only while that client value is set.
        return getDynamicList(DropTableContext.create(Minecraft.m_91087_().f_91074_!!))
    }

    override fun renderExtra(poses: PoseStack, x: Int, y: Int) {
        return super.renderExtra(poses, x, y)
    }

    companion object {
        private val TITLE = "drop.table.name".translate()
        private val NAVIGATE = "drop.navigate".translate()

        private val DROP_CODEC = Drop.WEIGHTED_CODEC.indexedList()

        val CODEC: Codec<DropTable> = lazyCodec {
            recordCodec {
                it.group(
                    DROP_CODEC.fieldOfFor(DropTable::drops),
                    BaseScript.listCodec<DropGeneratorScript>().orEmptyFor(DropTable::scripts)
                ).apply(it, ::DropTable)
            }
        }
    }
}
