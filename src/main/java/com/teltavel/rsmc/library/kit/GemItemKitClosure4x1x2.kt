/*
 * Builds the guide for the kit's slayer gem from the given requirements, as a stack of the gem
 * under the crafting.slayer_gems guide key.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.Guides

internal class GemItemKitClosure4x1x2(private val kit: GemItemKit) : (SkillRequirements) -> Guide? {
    override fun invoke(requirements: SkillRequirements) =
        Guides.getGuideFromRequirements(kit.slayerGem.stack(), requirements, "crafting.slayer_gems")
}
