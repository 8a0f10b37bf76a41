/*
 * Reads a WoodItemKit's tierValue and returns it unchanged as a Double.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.library.kit.WoodItemKit

internal object BuiltinDropTablesSetupClosure1x11x1 : (WoodItemKit) -> Double {
    override fun invoke(kit: WoodItemKit): Double = kit.tierValue
}
