package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemArtisan

internal object ItemLibrarySimpleToolClosure : () -> ItemArtisan {
    override fun invoke() = ItemArtisan(Props.crafting.m_41487_(1))
}
