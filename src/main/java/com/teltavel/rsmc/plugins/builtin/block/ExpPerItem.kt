/*
 * Awards skill experience after a drop table is used. It counts how many of the configured item
 * appear across the given stacks and passes that total to applyAll with the skill requirements.
 */
package com.teltavel.rsmc.plugins.builtin.block

import com.teltavel.rsmc.codec.ITEM_BY_NAME_CODEC
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.droptable.DropScript
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.applyAll
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class ExpPerItem(val item: Item, val skills: SkillRequirements) : DropScript {
  companion object {
    /**
     * Decoded from a map holding an item name field and a skill requirements field.
     */
    public val CODEC = mapCodec<ExpPerItem> { instance ->
      instance.group(
        ITEM_BY_NAME_CODEC.fieldOfFor(ExpPerItem::item),
        SkillRequirements.CODEC.fieldOfFor(ExpPerItem::skills),
      ).apply(instance, ::ExpPerItem)
    }
  }

  override fun onUse(context: DropTableContext, items: List<ItemStack>) {
    val target = context.target
    // Stops here when the target's f_19853_.f_46443_ flag is set, so no skills are applied.
    if (target.f_19853_.f_46443_) return

    @Suppress("DEPRECATION")
    val consumedItems = items.filter { it.m_41720_() == item }
    // Sums stack sizes, not the number of stacks: stacks of 3 and 5 give 8.
    val consumedItemCount = consumedItems.sumOf { it.m_41613_() }

    applyAll(skills, target, consumedItemCount)
  }
}
