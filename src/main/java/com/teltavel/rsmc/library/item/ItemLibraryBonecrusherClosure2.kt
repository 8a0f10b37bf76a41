/*
 * Builds an ItemDestroyer on magic-group properties, passing 1000 to m_41503_ and disabling
 * repair; its predicate checks whether m_41720_() is ItemRemains.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemDestroyer
import com.teltavel.rsmc.item.ItemRemains
import com.teltavel.rsmc.library.itemgroup.ItemGroups

internal object ItemLibraryBonecrusherClosure2: () -> ItemDestroyer {
    override fun invoke(): ItemDestroyer {
        // For items that are not ItemRemains, the safe cast yields a null action; the first and
        // last lambdas return their inputs unchanged.
        return ItemDestroyer(
            ItemGroups.magic.props
                .m_41503_(1000)
                .setNoRepair(),
            { it },
            { it.m_41720_() is ItemRemains },
            { (it.m_41720_() as? ItemRemains)?.sacrificeAction },
            { _, stacks -> stacks })
    }
}
