/*
 * Prefixes a name with item_, so bow becomes item_bow.
 */
package com.teltavel.rsmc.library.kit

internal object WoodItemKitLauncherClosure : (String) -> String {
    override fun invoke(name: String) = "item_$name"
}
