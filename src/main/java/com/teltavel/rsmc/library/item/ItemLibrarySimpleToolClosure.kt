package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemArtisan

internal object ItemLibrarySimpleToolClosure : () -> ItemArtisan {
    override fun invoke() = ItemArtisan(Props.crafting.m_41503_(250)) // worn by the recipes that use it as a tool (Ingredient.tool)
}
