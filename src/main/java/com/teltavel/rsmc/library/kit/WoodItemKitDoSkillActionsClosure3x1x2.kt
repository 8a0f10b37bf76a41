/*
 * Builds a woodcutting guide for a stack of the given block, using the same woodcutting.logs key
 * as the log closure.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.Guides
import net.minecraft.world.level.block.Block

internal class WoodItemKitDoSkillActionsClosure3x1x2(private val block: Block) : (SkillRequirements) -> Guide? {
    override fun invoke(requirements: SkillRequirements) = Guides.getGuideFromRequirements(block.stack(), requirements, "woodcutting.logs")
}
