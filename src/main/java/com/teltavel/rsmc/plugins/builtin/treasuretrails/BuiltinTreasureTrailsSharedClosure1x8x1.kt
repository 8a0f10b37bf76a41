/*
 * Adds each armour item of one gem kit with equal weight 1; an empty armour list adds nothing.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.library.kit.GemItemKit

// The plain armour of a material
internal class BuiltinTreasureTrailsSharedClosure1x8x1(private val kit: GemItemKit) : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        kit.armorItems.forEach { builder.weighted(it, 1f) }
    }
}
