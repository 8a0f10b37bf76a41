/*
 * Supplies a skill cape in the special tab, with 1 passed to m_41487_.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemSkillCape
import com.teltavel.rsmc.library.itemgroup.ItemGroups

internal object ItemLibrarySkillCapeClosure2 : () -> ItemSkillCape {
    override fun invoke() = ItemSkillCape(ItemGroups.special.props.m_41487_(1))
}
