package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.library.kit.BerryItemKit

// Farmers only carry the seeds of the lower tiers
internal object BuiltinPickpocketsFarmerClosure2x5 : (BerryItemKit) -> Boolean {
    override fun invoke(kit: BerryItemKit): Boolean = kit.tierValue <= 3.0
}
