/*
 * Reads a FruitItemKit's tierValue and returns it unchanged as a Double.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.library.kit.FruitItemKit

internal object BuiltinDropTablesSetupClosure1x10x1 : (FruitItemKit) -> Double {
    override fun invoke(kit: FruitItemKit): Double = kit.tierValue
}
