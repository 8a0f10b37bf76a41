/*
 * Derives a fish's fishing level, experience, burn threshold, heal amount and spirit cost from its
 * tier, and builds a cooking kit whose raw item doubles as the spirit resource.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemFishingBase
import com.teltavel.rsmc.recipe.fishing.FishingBiomeGroup

import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks

class FishItemKit(
    name: String,
    val tierValue: Double,
    val tool: () -> ItemFishingBase,
    val biomeGroup: FishingBiomeGroup,
    private val prefixItem : Boolean = true,
    val source: Block = Blocks.f_49990_
) : ItemKit(name, 1f / tierValue.toFloat()), ResourceSpiritProvider {

    /**
     * Tier 3.0 gives (3.0 - 1) * 5 = 10.
     */
    val level = ((tierValue - 1) * 5).toInt()
    val experience = tierValue * 10

    /**
     * Level 10 gives 12 + 35 = 47.
     */
    val noBurn
        get() = (level * 1.2).toInt() + 35

    /**
     * Tier 3.0 heals 50.
     */
    private val healAmount: Float
        get() = tierValue.toFloat() * 10 + 20

    val cooking = CookingItemKit(name, healAmount, FishItemKitCookingClosure(this))

    val raw
        get() = cooking.raw

    val cooked
        get() = cooking.cooked

    /**
     * Truncates before integer division, so tier 2.5 gives 3 / 2 = 1.
     */
    override val spiritsRequired = (tierValue + 1).toInt() / 2

    override val resourceItem: Item
        get() = raw

    internal fun getName(prefix : String): String {
        // With prefixItem true, "cod" becomes "item_cod".
        return if (prefixItem)
                "item_"+prefix
            else prefix
    }
}
