/*
 * Builds a firemaking guide for a stack of the block. The guide key is firemaking. followed by the
 * detail text, for example firemaking.logs.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.Guides
import net.minecraft.world.level.block.Block

// Burning on a fire (logs) or a bonfire
internal class WoodItemKitDoSkillActionsClosure2x1x1x2(private val block: Block, private val detail: String) : (SkillRequirements) -> Guide? {
    override fun invoke(requirements: SkillRequirements) = Guides.getGuideFromRequirements(block.stack(), requirements, "firemaking.$detail")
}
