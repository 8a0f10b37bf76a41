package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

/** A charm acting for [entity], from the jewelry [source], at [power] (its strength, 0 to 1). */
data class CharmEventContext(val entity: LivingEntity, val power: Double, val source: ItemStack) {
    /** Wears the jewelry down by [charges]; true when that broke it. */
    fun useCharges(charges: Int): Boolean = ItemJewelry.useCharges(source, charges, entity)
}
