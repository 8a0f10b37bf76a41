/*
 * Supplies a bronze pickaxe, taken from the library's metal group, as an ItemStack through a
 * stateless singleton.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.world.item.ItemStack

internal object BuiltinPickpocketsToolSmithClosure : () -> ItemStack {
    override fun invoke(): ItemStack = ItemLibrary.metal.bronze.pickaxe.stack()
}
