package com.teltavel.rsmc.item.data.mass

import net.minecraft.world.item.ItemStack

/** The mass of one item of a stack. */
interface MassProvider {
    fun getMass(stack: ItemStack): Double
}
