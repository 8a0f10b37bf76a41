/*
 * Drop provider that hands drop generation to a DropProviderScript. getResult takes a roll count
 * from the drop data, runs the script once per roll and merges the results. The tooltip shows the
 * script's name rather than the generic title, and the codec stores only the script.
 */
package com.teltavel.rsmc.droptable.provider

import com.teltavel.rsmc.droptable.DropData
import com.teltavel.rsmc.droptable.DropProviderScript
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.name
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItem
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.util.text
import com.teltavel.rsmc.util.translate
import com.mojang.serialization.Codec
import net.minecraft.network.chat.Component

data class ScriptedDrop(
    val script: DropProviderScript,
) : DropProvider {

    override val title: Component = "drop.script".translate()

    override fun getTooltips(data: List<TooltipItem>): List<Tooltip> {
        return listOf(Tooltip(listOf(
            TooltipTextComponent(script.name.text())
        ) + data))
    }

    override fun getResult(context: DropTableContext, data: DropData): DropResult {
        val rollCount = data.randomCount(context)
        // Each roll calls script.getDrops again, so a script with random output can give different
        // drops on each roll. Each roll's drops are wrapped in their own DropResult, and
        // DropResult.flatten merges them.
        val results = (0 until rollCount).map {
            DropResult(script.getDrops(context))
        }
        return DropResult.flatten(results)
    }

    companion object {
        val CODEC: Codec<ScriptedDrop> = BaseScript.codec<DropProviderScript>().xmap(
            { ScriptedDrop(it) },
            { it.script },
        )
    }
}
