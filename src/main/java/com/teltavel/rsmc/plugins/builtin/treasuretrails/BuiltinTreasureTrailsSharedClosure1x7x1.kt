/*
 * Adds each armour item of one leather kit with equal weight 1; an empty armour list adds nothing.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.library.kit.LeatherItemKit

// The plain armour of a material
internal class BuiltinTreasureTrailsSharedClosure1x7x1(private val kit: LeatherItemKit) : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        kit.armorItems.forEach { builder.weighted(it, 1f) }
    }
}
