package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.library.kit.WoodItemKit

// Farmers only carry the seeds of the lower tiers
internal object BuiltinPickpocketsFarmerClosure2x9 : (WoodItemKit) -> Boolean {
    override fun invoke(kit: WoodItemKit): Boolean = kit.tierValue <= 3.0
}
