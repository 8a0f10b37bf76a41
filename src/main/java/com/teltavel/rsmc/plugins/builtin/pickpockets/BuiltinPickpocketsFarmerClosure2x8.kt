/*
 * Maps a fruit kit to its seed item; its type fits the seedItem parameter of
 * BuiltinPickpocketsSeedClosure.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.library.kit.FruitItemKit
import net.minecraft.world.item.Item

internal object BuiltinPickpocketsFarmerClosure2x8 : (FruitItemKit) -> Item {
    override fun invoke(kit: FruitItemKit): Item = kit.seed
}
