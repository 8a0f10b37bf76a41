/*
 * Wraps a ColoredIcon as a GuideIcon: render calls bindAndRender, and CODEC maps ColoredIcon.CODEC
 * through the constructor and back via icon.
 */
package com.teltavel.rsmc.skill.guide.icon

import com.teltavel.rsmc.plugins.json.spell.ColoredIcon
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.serialization.Codec

class ColoredIconGuideIcon(val icon: ColoredIcon) : GuideIcon {
    override fun render(poses: PoseStack, x: Int, y: Int) = icon.bindAndRender(poses, x, y)

    companion object {
        val CODEC: Codec<ColoredIconGuideIcon> = ColoredIcon.CODEC.xmap(::ColoredIconGuideIcon, ColoredIconGuideIcon::icon)
    }
}
