/*
 * Pairs a texture location with a packed color so spell icons can be decoded from data and drawn
 * tinted on the client. The constructor turns the color into three float channels once. bind
 * prepares the texture, render applies the tint and draws, and bindAndRender runs both in that
 * order. CODEC accepts either a record with optional texture and color or a bare resource
 * location.
 */
package com.teltavel.rsmc.plugins.json.spell

import com.teltavel.rsmc.client.Textures
import com.teltavel.rsmc.codec.alternativeCodec
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.oneWay
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.library.component1
import com.teltavel.rsmc.library.component2
import com.teltavel.rsmc.library.component3
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.serialization.Codec
import net.minecraft.client.gui.Gui
import net.minecraft.resources.ResourceLocation
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

data class ColoredIcon(val texture: ResourceLocation = Textures.missing, val color: Int = 0xffffff) {
    /**
     * Each channel is the matching color component divided by 255f, computed once per instance: a
     * component of 255 gives 1.0 and 0 gives 0.0.
     */
    private val iconR = color.component1() / 255f
    private val iconG = color.component2() / 255f
    private val iconB = color.component3() / 255f

    @OnlyIn(Dist.CLIENT)
    fun bind() {
        Textures.checkAndLoad(texture)
        RenderSystem.m_157456_(0, texture)
    }

    @OnlyIn(Dist.CLIENT)
    fun render(poses: PoseStack, x: Int, y: Int, u: Float = 0f, v: Float = 0f, w: Int = 16, h: Int = 16, tw: Int = 16, th: Int = 16) {
        // The tint is set before the draw call, with alpha fixed at 1.0.
        RenderSystem.m_157429_(iconR, iconG, iconB, 1.0f)
        Gui.m_93133_(poses, x, y, u, v, w, h, tw, th)
    }
    @OnlyIn(Dist.CLIENT)
    fun bindAndRender(poses: PoseStack, x: Int, y: Int, u: Float = 0f, v: Float = 0f, w: Int = 16, h: Int = 16, tw: Int = 16, th: Int = 16) {
        bind()
        render(poses, x, y, u, v, w, h, tw, th)
    }


    companion object {
        val default = ColoredIcon()
        private val FULL_CODEC = recordCodec<ColoredIcon> {
            it.group(
                optionalFor(ResourceLocation.f_135803_, ColoredIcon::texture, Textures.missing),
                optionalFor(COLOR_CODEC, ColoredIcon::color, 0xffffff)
            ).apply(it, ::ColoredIcon)
        }
        /**
         * A bare location keeps the default color 0xffffff.
         */
        private val SIMPLE_CODEC = oneWay(ResourceLocation.f_135803_) { ColoredIcon(it) }
        val CODEC = alternativeCodec(FULL_CODEC, SIMPLE_CODEC)
    }
}
