/*
 * Defines one tooltip row with a fixed width and height that Tooltip uses for layout, and a render
 * call that receives the row's position and the text color. CODEC picks a keyed sub-codec from the
 * runtime type, and maps unknown implementations to null.
 */
package com.teltavel.rsmc.screen.tooltip

import com.teltavel.rsmc.codec.dispatchByKey
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.serialization.Codec
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.Font

interface TooltipItem {
    fun render(poses: PoseStack, x: Int, y: Int, textColor: Int)

    val width: Int
    val height: Int
    val font: Font get() = Minecraft.m_91087_().f_91062_

    companion object {
        private const val TEXT = "text"
        private const val ITEMS = "items"

        val CODEC: Codec<TooltipItem> = dispatchByKey(listOf<Pair<String, Codec<out TooltipItem>>>(
            TEXT to TooltipTextComponent.CODEC,
            ITEMS to TooltipItemStacks.CODEC,
        ), { when(it) {
            is TooltipTextComponent -> TEXT
            is TooltipItemStacks -> ITEMS
            else -> null
        } }).codec()

        /**
         * The !! throws when f_91073_ is null, so getCurrent needs it set.
         */
        private val baseRenderIndex get() = Minecraft.m_91087_().f_91073_!!.m_46467_() / 20

        // Picks an element that changes once per second of game time
        fun <T> getCurrent(list: List<T>) = if(list.isNotEmpty()) list[(baseRenderIndex % list.size).toInt()] else null
    }
}
