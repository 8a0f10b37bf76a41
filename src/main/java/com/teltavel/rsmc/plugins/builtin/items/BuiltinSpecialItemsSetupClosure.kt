/*
 * Registers one special item variant, "casket.general": a casket with a willow wood base, a steel
 * trim and a gold lock.
 */
package com.teltavel.rsmc.plugins.builtin.items

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.plugin.variant.ItemVariant
import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext

internal object BuiltinSpecialItemsSetupClosure : (ItemVariants, PluginLoadingContext) -> Unit {
    override fun invoke(item: ItemVariants, context: PluginLoadingContext) {
        // The same string is used both as the registry key and as the id given to getItem.
        item["casket.general"] = ItemVariant(
            ItemLibrary.casket.getItem(
                "casket.general",
                base = Colors.Wood.willow.first,
                trim = Colors.Metal.steel,
                lock = Colors.Metal.gold
            ),
            true
        )
    }

}
