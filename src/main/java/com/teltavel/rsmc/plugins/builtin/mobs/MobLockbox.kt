/*
 * Builds the drop list for a mob: one casket item named after the target's variant, given two
 * values from its spawn egg and skill data keyed by Skills.THIEVING. getDrops reads everything
 * from the drop context's target, and the variant's combat level drives the skill data.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.droptable.DropProviderScript
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.SkillDataWithoutSkill
import net.minecraft.world.item.ItemStack
import net.minecraftforge.common.ForgeSpawnEggItem

class MobLockbox : DropProviderScript {
    override fun getDrops(context: DropTableContext): List<ItemStack> {
        // A target without a variant yields no drops at all.
        val variant = context.target.rsmc.variant ?: return emptyList()
        val level = variant.skillSet.combatLevel
        val spawnEggItem = ForgeSpawnEggItem.fromEntityType(context.target.m_6095_())
        // When no spawn egg exists for the entity type, 0x000000 and 0xffffff are used instead.
        val color1 = spawnEggItem?.m_43211_(0) ?: 0x000000
        val color2 = spawnEggItem?.m_43211_(1) ?: 0xffffff
        return listOf(
            ItemLibrary.casket.getItem(
                variant.name,
                1,
                3,
                color1,
                color2,
                null,
                listOfNotNull(Skills.THIEVING)
                    .ifEmpty { null }
                    ?.associateWith {
                        // Both values come from combat level: level 30 gives 10 and 155.0.
                        SkillDataWithoutSkill(
                            level / 3,
                            (level + 1) * 5.0,
                            true,
                        )
                    }
            )
        )
    }
}
