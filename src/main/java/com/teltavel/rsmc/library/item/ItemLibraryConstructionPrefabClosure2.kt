/*
 * Factory for the construction prefab item, which also takes the fletching properties.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemConstructionPrefab

internal object ItemLibraryConstructionPrefabClosure2: () -> ItemConstructionPrefab {
    override fun invoke() = ItemConstructionPrefab(Props.fletching)
}
