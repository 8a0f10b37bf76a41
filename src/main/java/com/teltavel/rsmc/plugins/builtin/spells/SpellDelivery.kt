package com.teltavel.rsmc.plugins.builtin.spells

import net.minecraft.world.item.ItemStack

/**
 * How a combat spell is delivered (strike, bolt, rush...): its name and description, its [size] (the spell's
 * experience share), how many type runes it takes ([mainCount] times the type's runes) and its own [runes].
 */
class SpellDelivery(
    val name: String,
    val desc: String,
    val size: Double,
    val mainCount: Int,
    val runes: () -> Array<ItemStack>
)
