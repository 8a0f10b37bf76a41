package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemHammer

// The lowest hammer, made of nothing to smith
internal object ItemLibraryStoneHammerClosure2 : () -> ItemHammer {
    override fun invoke() = ItemHammer(Props.tools.m_41503_(100).setNoRepair(), 0, null)
}
