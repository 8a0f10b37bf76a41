/*
 * Builds a woodcutting guide for a stack of the log block, under the woodcutting.logs key, from
 * the requirements it is given.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.Guides
import net.minecraft.world.level.block.Block

internal class WoodItemKitDoSkillActionsClosure1x2(private val log: Block) : (SkillRequirements) -> Guide? {
    override fun invoke(requirements: SkillRequirements) = Guides.getGuideFromRequirements(log.stack(), requirements, "woodcutting.logs")
}
