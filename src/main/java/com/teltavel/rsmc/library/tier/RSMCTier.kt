package com.teltavel.rsmc.library.tier

import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Tier
import net.minecraft.world.item.crafting.Ingredient
import net.minecraftforge.common.TierSortingRegistry

/** A tool tier of the mod: harvest level, uses and mining speed; its tools are not repaired with an ingredient. */
class RSMCTier(private val level: Int, private val uses: Int, private val speed: Float) : Tier {
    override fun m_6609_() = uses
    override fun m_6624_() = speed
    override fun m_6631_() = level.coerceAtLeast(0).toFloat()
    override fun m_6604_() = level
    override fun m_6601_() = 10 + 2 * level.coerceAtLeast(0)
    override fun m_6282_(): Ingredient = Ingredient.of()

    companion object {
        /** Makes a tier and registers it under the name, sorted after the given tiers (or tier names). */
        fun createAndSort(level: Int, uses: Int, speed: Float, name: ResourceLocation, after: List<Any>): RSMCTier =
            RSMCTier(level, uses, speed).also { TierSortingRegistry.registerTier(it, name, after, emptyList()) }
    }
}
