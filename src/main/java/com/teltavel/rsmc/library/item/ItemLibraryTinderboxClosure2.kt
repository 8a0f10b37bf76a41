/*
 * Supplies a tinderbox from the shared tools properties, with 1 passed to m_41487_.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemTinderbox

internal object ItemLibraryTinderboxClosure2 : () -> ItemTinderbox {
    override fun invoke() = ItemTinderbox(Props.tools.m_41487_(1))
}
