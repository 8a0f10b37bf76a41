/*
 * Returns it / 5 + 1 using integer division, so 12 gives 3.
 */
package com.teltavel.rsmc.library.item

internal object ItemLibraryDragonBonesClosure2 : (Int) -> Int {
    override fun invoke(it: Int): Int {
        return it / 5 + 1
    }
}
