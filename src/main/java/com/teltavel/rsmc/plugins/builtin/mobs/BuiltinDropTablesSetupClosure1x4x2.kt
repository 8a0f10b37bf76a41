package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.library.kit.GemItemKit

/**
 * Reads a gem kit's tier value.
 */
object BuiltinDropTablesSetupClosure1x4x2 : (GemItemKit) -> Double {
    override fun invoke(kit: GemItemKit): Double = kit.tierValue
}
