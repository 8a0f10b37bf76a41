/*
 * Builds the kit's prayer altar on log properties, tinted with the kit's first colour.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockPrayerAltar
import com.teltavel.rsmc.library.tint

internal class WoodItemKitAltarClosure2(private val kit: WoodItemKit) : () -> BlockPrayerAltar {
    override fun invoke() = BlockPrayerAltar(logProps(kit.material, kit.hardness), kit).tint(kit.colors.first)
}
