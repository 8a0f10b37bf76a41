/*
 * Passes the captured stack and the given requirements to the kit's getMultipleRuneGuide and
 * returns its guide.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import net.minecraft.world.item.ItemStack

internal class RuneItemKitClosure1x2x2(private val kit: RuneItemKit, private val stack: ItemStack) : (SkillRequirements) -> Guide? {
    override fun invoke(requirements: SkillRequirements): Guide = kit.getMultipleRuneGuide(stack, requirements)
}
