/*
 * Maps a FruitItemKit to its seed field, handed back as an ItemLike with no conversion.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.library.kit.FruitItemKit
import net.minecraft.world.level.ItemLike

internal object BuiltinDropTablesSetupClosure1x10x2 : (FruitItemKit) -> ItemLike {
    override fun invoke(kit: FruitItemKit): ItemLike = kit.seed
}
