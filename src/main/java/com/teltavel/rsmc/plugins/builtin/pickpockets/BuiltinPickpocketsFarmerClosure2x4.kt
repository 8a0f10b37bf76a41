/*
 * Maps a herb kit to its seed item; its type fits the seedItem parameter of
 * BuiltinPickpocketsSeedClosure.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.library.kit.HerbItemKit
import net.minecraft.world.item.Item

internal object BuiltinPickpocketsFarmerClosure2x4 : (HerbItemKit) -> Item {
    override fun invoke(kit: HerbItemKit): Item = kit.seed
}
