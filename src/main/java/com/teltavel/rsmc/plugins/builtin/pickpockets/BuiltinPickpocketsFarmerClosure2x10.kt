/*
 * Maps a wood kit to its seed item; its type fits the seedItem parameter of
 * BuiltinPickpocketsSeedClosure.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.library.kit.WoodItemKit
import net.minecraft.world.item.Item

internal object BuiltinPickpocketsFarmerClosure2x10 : (WoodItemKit) -> Item {
    override fun invoke(kit: WoodItemKit): Item = kit.seed
}
