/*
 * Registers a raw and a cooked item for one food, naming both through getName and tinting the
 * cooked one with the cooked-food colour; only the cooked item gets the healing amount.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.item.plugin.healing.Healing
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.Props
import com.teltavel.rsmc.plugins.api.data.builtin

import net.minecraft.world.item.Item

class CookingItemKit(
    name: String,
    healing: Float,
    getName: (String) -> String,
) {
    val raw: Item by ItemLibrary.item(getName("raw_$name")) {
        Item(Props.cooking)
    }
    val cooked: Item by ItemLibrary.item(getName("cooked_$name")) {
        Item(Props.cooking).tint(Colors.cookedFood)
    }


    init {
        builtin(Healing) {
            cooked += healing
        }
    }
}
