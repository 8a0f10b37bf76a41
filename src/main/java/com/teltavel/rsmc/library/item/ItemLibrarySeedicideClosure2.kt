/*
 * Builds the destroyer item in the farming tab, with 250 passed to m_41503_ and repair turned off.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemDestroyer
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.skill.action.SkillActions

// Destroys the seeds it picks up, giving the experience of planting them
internal object ItemLibrarySeedicideClosure2 : () -> ItemDestroyer {
    override fun invoke(): ItemDestroyer {
        // The lambdas run in this order: the stack is kept as it is, it is accepted only when its
        // item is an ItemSeed, its action is looked up under "seed" for that item, and the stack
        // list comes back unchanged.
        return ItemDestroyer(
            ItemGroups.farming.props
                .m_41503_(250)
                .setNoRepair(),
            { it },
            { it.m_41720_() is ItemSeed },
            { SkillActions.from("seed", it.m_41720_()) },
            { _, stacks -> stacks }
        )
    }
}
