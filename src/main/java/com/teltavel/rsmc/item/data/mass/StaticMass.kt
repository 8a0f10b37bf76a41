package com.teltavel.rsmc.item.data.mass

import net.minecraft.world.item.ItemStack

/** The same mass for every stack. */
class StaticMass(private val mass: Double) : MassProvider {
    override fun getMass(stack: ItemStack) = mass
}
