/*
 * Grants a random bonus of a configured item based on the drop target's effective level in a
 * configured skill. Each full threshold of levels allows one more possible extra item, and a
 * uniform roll picks how many drop.
 */
package com.teltavel.rsmc.plugins.builtin.block

import com.teltavel.rsmc.codec.ITEM_BY_NAME_CODEC
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.droptable.DropProviderScript
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.item.getStacks
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class ExtraSkillDrop(val item: Item, val skill: Skill, val threshold: Int) : DropProviderScript {
    companion object {
        val CODEC: MapCodec<ExtraSkillDrop> = mapCodec {
            it.group(
                ITEM_BY_NAME_CODEC.fieldOfFor(ExtraSkillDrop::item),
                Skills.codec.fieldOfFor(ExtraSkillDrop::skill),
                Codec.INT.optionalFor(ExtraSkillDrop::threshold, 50)

            ).apply(it, ::ExtraSkillDrop)
        }

    }

    override fun getDrops(context: DropTableContext): List<ItemStack> {
        // Integer division, so level 120 with the default threshold of 50 gives 2.
        val amount = context.target.rsmc.skills.get(skill).effectiveLevel / this.threshold

        if (amount > 0) {
            // The roll is uniform over 0..amount, so amount 2 yields 0, 1 or 2 items with equal
            // odds; a roll of 0 falls through to the empty list.
            val amounts = context.random.nextInt(amount + 1)
            if (amounts > 0) {
                return item.getStacks(amounts)
            }
        }

        return listOf()
    }
}
