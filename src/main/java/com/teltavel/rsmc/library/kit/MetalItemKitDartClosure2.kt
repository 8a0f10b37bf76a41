/*
 * Each call builds a new thrown item in the ranged weapons group, colored from the kit and linked
 * to the dart entity's getter.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemThrown
import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.combat.AttackTimes

class MetalItemKitDartClosure2(private val kit: MetalItemKit): () -> ItemThrown {
    /**
     * Both casts need pile and tint to return an ItemThrown; any other type throws
     * ClassCastException.
     */
    override fun invoke(): ItemThrown = pile(ItemGroups.rangedWeapons) {
        ItemThrown(it, kit.color
        , MetalItemKitDartClosure2x1x1(AttackTimes)
        , EntityLibrary.dart::get).tint(0xFFFFFF
            , kit.color
            ) as ItemThrown
    } as ItemThrown
}
