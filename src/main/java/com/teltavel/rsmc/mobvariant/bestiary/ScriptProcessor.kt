/*
 * Draws list rows for named scripts and shows a tooltip with a script's details while shift is
 * held. render centres the pair's first string in the row. mouseOver encodes the script to JSON
 * through its codec and lists the script name followed by each entry of its "properties" object.
 * The same availableWidth sets both the centre point and the text scaling.
 */
package com.teltavel.rsmc.mobvariant.bestiary

import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.plugins.api.asObjectOrNull
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.name
import com.teltavel.rsmc.screen.scrolling.ScrollingListElementProcessor
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.util.Align
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.Scaling
import com.teltavel.rsmc.util.text
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.serialization.JsonOps
import net.minecraft.client.gui.screens.Screen

class ScriptProcessor(
    private val availableWidth: Int,
) : ScrollingListElementProcessor<Pair<String, BaseScript>> {
    override fun render(poses: PoseStack, element: Pair<String, BaseScript>, x: Int, y: Int) {
        RenderUtils.drawText(
            poses = poses,
            x = x + 2 + availableWidth / 2,
            y = y + 1,
            text = text(element.first),
            align = Align.center,
            scaling = Scaling.fit(availableWidth, 1f),
        )
    }

    override fun mouseOver(
        poses: PoseStack,
        element: Pair<String, BaseScript>,
        mouseX: Int,
        mouseY: Int,
        screenWidth: Int,
        screenHeight: Int,
    ) {
        // Script details are only shown while shift is held
        if (!Screen.m_96638_()) {
            return
        }

        // The script name always comes first, so the tooltip still has one line when encoding
        // fails or there are no properties.
        val lines = buildList {
            add(TooltipTextComponent(text(element.second.name)))

            // A failed encode gives null here, and the chain below then adds no property lines.
            val json = BaseScript.codec(BaseScript::class)
                .encodeStart(JsonOps.INSTANCE, element.second)
                .result().getOrNull()
            // Lines are added only when "properties" exists and is a JSON object; each entry
            // becomes "key = value" using the JSON element's string form.
            val properties = json?.asObjectOrNull?.get("properties")?.asObjectOrNull

            properties?.let {
                for ((key, value) in it.entrySet()) {
                    add(TooltipTextComponent(text("$key = $value")))
                }
            }
        }

        val background = 0xFF000000.toInt()
        val borderStart = 0xFFFFFF
        val borderEnd = ((borderStart and 0xFEFEFE) shr 1 or borderStart) and 0xFFFFFF.inv()
        Tooltip(lines).render(poses, mouseX, mouseY, screenWidth, screenHeight, background, borderStart, borderEnd)
    }
}
