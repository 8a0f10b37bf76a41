package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.library.kit.HerbItemKit

// Farmers only carry the seeds of the lower tiers
internal object BuiltinPickpocketsFarmerClosure2x3 : (HerbItemKit) -> Boolean {
    override fun invoke(kit: HerbItemKit): Boolean = kit.tierValue <= 4.0
}
