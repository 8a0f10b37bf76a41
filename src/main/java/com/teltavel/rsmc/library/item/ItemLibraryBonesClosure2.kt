/*
 * Maps n to (n + 10) * 50; for example, 2 gives 600.
 */
package com.teltavel.rsmc.library.item

internal object ItemLibraryBonesClosure2 : (Int) -> Int {
    override fun invoke(it: Int): Int  =(it + 10) * 50
}
