/*
 * Gates a drop table on the target's skill requirements and, when the drop is used, applies those
 * requirements to the target.
 */
package com.teltavel.rsmc.plugins.builtin

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.droptable.DropScript
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.applyAll
import com.teltavel.rsmc.skill.canAccess
import com.mojang.serialization.MapCodec
import net.minecraft.world.item.ItemStack

class SkillRequired(
    val skills: SkillRequirements
): DropScript {
    override fun isValid(context: DropTableContext): Boolean = skills.canAccess(context.target)

    /**
     * The dropped items are ignored; only the target is passed to applyAll.
     */
    override fun onUse(context: DropTableContext, items: List<ItemStack>) = skills.applyAll(context.target)

    companion object {
        // Encodes as the bare SkillRequirements value, taken from skills on write and wrapped by
        // the constructor on read.
        val CODEC: MapCodec<SkillRequired> = SkillRequirements.CODEC.singleValue(
            ::SkillRequired,
            SkillRequired::skills
        )
    }
}
