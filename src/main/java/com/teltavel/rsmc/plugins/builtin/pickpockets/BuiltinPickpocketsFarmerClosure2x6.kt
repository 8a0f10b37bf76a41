/*
 * Maps a berry kit to its seed item; its type fits the seedItem parameter of
 * BuiltinPickpocketsSeedClosure.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.library.kit.BerryItemKit
import net.minecraft.world.item.Item

internal object BuiltinPickpocketsFarmerClosure2x6 : (BerryItemKit) -> Item {
    override fun invoke(kit: BerryItemKit): Item = kit.seed
}
