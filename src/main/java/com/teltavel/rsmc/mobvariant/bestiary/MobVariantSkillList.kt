/*
 * Shows a fixed-size scrolling list of skill and number pairs, one translated line per row, where
 * clicking and hovering do nothing. The base list asks getSize for the row count and calls
 * renderElement for each row it draws; rows are 18 high in a 72-high box, which leaves room for
 * four rows.
 */
package com.teltavel.rsmc.mobvariant.bestiary

import com.teltavel.rsmc.screen.scrolling.RSMCGuiScrollingList
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.util.Align
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.Scaling
import com.teltavel.rsmc.util.translate
import com.mojang.blaze3d.vertex.PoseStack

class MobVariantSkillList(
    xPos: Int,
    yPos: Int,
    private val elements: List<Pair<Skill, Int>>,
) : RSMCGuiScrollingList(
    xPos = xPos,
    yPos = yPos,
    width = WIDTH,
    height = HEIGHT,
    listElementHeight = ELEMENT_HEIGHT,
) {

    override fun getSize(): Int = elements.size

    override fun elementClicked(index: Int, button: Int) {}

    override fun renderElement(poses: PoseStack, index: Int, x: Int, y: Int) {
        val element = elements[index]

        RenderUtils.drawText(
            poses = poses,
            x = x + 2 + WIDTH / 2,
            y = y + 5,
            text = translate("guide.bestiary.skill", element.second, element.first.displayName),
            align = Align.center,
            scaling = Scaling.fit(WIDTH - 4, 1f),
        )
    }

    override fun elementMouseOver(
        poses: PoseStack,
        index: Int,
        mouseX: Int,
        mouseY: Int,
        screenWidth: Int,
        screenHeight: Int,
    ) {
    }

    companion object {
        private const val ELEMENT_HEIGHT = 18
        private const val HEIGHT = 72
        private const val WIDTH = 128
    }
}
