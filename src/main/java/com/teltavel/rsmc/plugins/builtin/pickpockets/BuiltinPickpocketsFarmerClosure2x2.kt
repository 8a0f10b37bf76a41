package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.library.kit.CropItemKit

// Farmers only carry the seeds of the lower tiers
internal object BuiltinPickpocketsFarmerClosure2x2 : (CropItemKit) -> Boolean {
    override fun invoke(kit: CropItemKit): Boolean = kit.tierValue <= 7.0
}
