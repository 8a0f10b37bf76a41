/*
 * Supplies an ItemDestroyer for herblore, configured by four lambdas: a count rule, a match for
 * unidentifiedHerb stacks, a clean action taken from ItemHerbGrimy stacks, and a drop roll.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemDestroyer
import com.teltavel.rsmc.item.ItemHerbGrimy
import com.teltavel.rsmc.library.itemgroup.ItemGroups

internal object ItemLibraryHerbicideClosure2 : () -> ItemDestroyer {
    override fun invoke(): ItemDestroyer {
        val properties = ItemGroups.herblore.props
            .m_41503_(250)
            .setNoRepair()

        // The count lambda doubles its input, so 4 gives 8, and any stack that is not an
        // ItemHerbGrimy yields a null clean action.
        return ItemDestroyer(
            properties,
            { count -> count * 2 },
            { stack -> stack.m_41720_() == ItemLibrary.unidentifiedHerb },
            { stack -> (stack.m_41720_() as? ItemHerbGrimy)?.cleanAction },
            { context, stacks ->
                val count = stacks.sumBy { stack -> stack.m_41613_() }
                // Stack sizes are summed first, so stacks of 3 and 5 roll 8 unidentified herb
                // drops.
                ItemLibrary.unidentifiedHerb.rollDrops(context, count)
            }
        )
    }
}
