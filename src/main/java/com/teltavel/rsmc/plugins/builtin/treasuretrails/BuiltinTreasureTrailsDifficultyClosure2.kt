/*
 * Registers an item variant named "casket.<name>" from the stack getItem builds, with true as the
 * variant's second argument.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails

import com.teltavel.rsmc.item.plugin.variant.ItemVariant
import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import net.minecraft.world.item.ItemStack

internal class BuiltinTreasureTrailsDifficultyClosure2(
    private val name: String,
    private val getItem: () -> ItemStack,
) : (ItemVariants, PluginLoadingContext) -> Unit {
    override fun invoke(variants: ItemVariants, context: PluginLoadingContext) {
        // getItem runs on every invoke, not when the closure is created.
        variants["casket.$name"] = ItemVariant(getItem(), true)
    }
}
