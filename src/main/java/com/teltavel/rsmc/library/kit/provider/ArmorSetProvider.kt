package com.teltavel.rsmc.library.kit.provider

import com.teltavel.rsmc.library.kit.ArmorSet

/** A kit with a set of armour, sized by the kit's tier. */
interface ArmorSetProvider {
    val armorSet: ArmorSet

    /** The level needed to make the pieces. */
    fun levelForTier(tier: Double): Int = ((tier - 1.0) * 10.0).toInt().coerceAtLeast(1)

    /** The level needed to wear or wield the pieces. */
    fun usageLevelForTier(tier: Double): Int = ((tier - 1.0) * 10.0).toInt().coerceAtLeast(1)

    /** How many uses a piece has before it breaks. */
    fun maxUsesForTier(tier: Double): Int = (tier * tier * 100.0).toInt() + 100
}
