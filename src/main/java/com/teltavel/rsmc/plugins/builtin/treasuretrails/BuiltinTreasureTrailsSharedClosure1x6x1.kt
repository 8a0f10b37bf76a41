/*
 * Adds each armour item of one metal kit with equal weight 1; an empty armour list adds nothing.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.library.kit.MetalItemKit

// The plain armour of a material
internal class BuiltinTreasureTrailsSharedClosure1x6x1(private val kit: MetalItemKit) : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        kit.armorItems.forEach { builder.weighted(it, 1f) }
    }
}
