/*
 * Declares icons that a guide draws at a screen position, plus one codec for both kinds, which
 * decodes the item stack form first and falls back to the colored icon form.
 */
package com.teltavel.rsmc.skill.guide.icon

import com.teltavel.rsmc.codec.MapCommonTypesFunction
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.datafixers.util.Either
import com.mojang.serialization.Codec

interface GuideIcon {
    fun render(poses: PoseStack, x: Int, y: Int)
    companion object {
        // Item stack icons are encoded on the left side, colored icons on the right
        val CODEC: Codec<GuideIcon> = Codec.either(
            ItemStackGuideIcon.CODEC,
            ColoredIconGuideIcon.CODEC,
        ).xmap(MapCommonTypesFunction::apply) {
            // Encoding picks the side by runtime type, and any other GuideIcon implementation
            // throws here.
            when (it) {
                is ItemStackGuideIcon -> Either.left(it)
                is ColoredIconGuideIcon -> Either.right(it)
                else -> error("unexpected icon type: $it")
            }
        }
    }
}
