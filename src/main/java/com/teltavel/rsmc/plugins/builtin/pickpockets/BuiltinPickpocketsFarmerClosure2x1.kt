/*
 * Maps a crop kit to its seed item; its type fits the seedItem parameter of
 * BuiltinPickpocketsSeedClosure.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.library.kit.CropItemKit
import net.minecraft.world.item.Item

internal object BuiltinPickpocketsFarmerClosure2x1 : (CropItemKit) -> Item {
    override fun invoke(kit: CropItemKit): Item = kit.seed
}
