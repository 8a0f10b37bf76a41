/*
 * When invoked, builds one throwing-knife ItemThrown for a metal kit, coloured by the kit and
 * given attack-time and knife-entity closures.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemThrown
import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.skill.combat.AttackTimes

internal class MetalItemKitThrowingKnifeClosure2(private val kit: MetalItemKit) : () -> ItemThrown {
    override fun invoke(): ItemThrown {
        // The item is created and tinted inside the ranged-weapons pile block, with it passed as
        // the first constructor argument.
        return pile(ItemGroups.rangedWeapons) {
            val item = ItemThrown(
                it,
                kit.color,
                MetalItemKitThrowingKnifeClosure2x1x1(AttackTimes),
                MetalItemKitThrowingKnifeClosure2x1x2(EntityLibrary.knife)
            )

            // White base layer, then the metal colour
            tint(item, intArrayOf(0xFFFFFF, kit.color))
        }
    }
}
