/*
 * Stateless singleton supplier that produces an Item through pile with the runecrafting item
 * group.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.library.itemgroup.ItemGroups

import net.minecraft.world.item.Item

internal object RuneItemKitRuneClosure2 : () -> Item {

    override fun invoke(): Item {
        // pile is called again on every invoke, and nothing is cached here.
        return pile(ItemGroups.runecrafting)
    }
}
