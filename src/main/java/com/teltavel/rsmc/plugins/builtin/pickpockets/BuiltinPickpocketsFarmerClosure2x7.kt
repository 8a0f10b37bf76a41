package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.library.kit.FruitItemKit

// Farmers only carry the seeds of the lower tiers
internal object BuiltinPickpocketsFarmerClosure2x7 : (FruitItemKit) -> Boolean {
    override fun invoke(kit: FruitItemKit): Boolean = kit.tierValue <= 2.0
}
