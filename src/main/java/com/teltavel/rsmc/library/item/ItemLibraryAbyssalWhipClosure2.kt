/*
 * Supplies a new abyssal whip built on the melee-weapons tab properties, with 1 passed to
 * m_41487_.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemAbyssalWhip
import com.teltavel.rsmc.library.itemgroup.ItemGroups

internal object ItemLibraryAbyssalWhipClosure2 : () -> ItemAbyssalWhip {
    override fun invoke() = ItemAbyssalWhip(ItemGroups.meleeWeapons.props.m_41487_(1))
}
