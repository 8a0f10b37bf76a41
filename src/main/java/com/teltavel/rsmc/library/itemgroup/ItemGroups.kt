/*
 * Creates the mod's creative tabs, one property per tab, each an anonymous CreativeModeTab
 * subclass. Every icon is given as a lambda into ItemLibrary, and the lambda is called only inside
 * makeIcon. Building a tab therefore does not touch ItemLibrary, though reading an icon later
 * does.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike

/** The mod's creative tabs; each icon is made on first use, once the items exist. */
object ItemGroups {
    /**
     * The tabs are built in declaration order when ItemGroups is first accessed.
     */
    val smithing: CreativeModeTab = group("smithing") { ItemLibrary.metal.bronze.bar }
    val tools: CreativeModeTab = group("tools") { ItemLibrary.metal.iron.pickaxe }
    val meleeWeapons: CreativeModeTab = group("melee_weapons") { ItemLibrary.metal.rune.scimitar }
    val meleeArmor: CreativeModeTab = group("melee_armor") { ItemLibrary.metal.rune.chestplate }
    val rangedWeapons: CreativeModeTab = group("ranged_weapons") { ItemLibrary.metal.mithril.crossbow.strung }
    val rangedArmor: CreativeModeTab = group("ranged_armor") { ItemLibrary.leather.green.chest }
    val magicWeapons: CreativeModeTab = group("magic_weapons") { ItemLibrary.staff }
    val magicArmor: CreativeModeTab = group("magic_armor") { ItemLibrary.gem.sapphire.chest }
    val barrowsItems: CreativeModeTab = group("barrows_items") { ItemLibrary.barrows.dharok.head }
    val fletching: CreativeModeTab = group("fletching") { ItemLibrary.arrowShaft }
    val crafting: CreativeModeTab = group("crafting") { ItemLibrary.chisel }
    val runecrafting: CreativeModeTab = group("runecrafting") { ItemLibrary.rune.air.rune }
    val magic: CreativeModeTab = group("magic") { ItemLibrary.spellTablet }
    val herblore: CreativeModeTab = group("herblore") { ItemLibrary.vialOfWater }
    val farming: CreativeModeTab = group("farming") { ItemLibrary.compostBucket }
    val cooking: CreativeModeTab = group("cooking") { ItemLibrary.fish.shrimp.cooked }
    val special: CreativeModeTab = group("special") { ItemLibrary.coin }

    /**
     * The label passed to CreativeModeTab is the name with an rsmc_ prefix, for example smithing
     * becomes rsmc_smithing. The icon lambda is captured as it is and called again on each
     * makeIcon call, wrapped in an ItemStack.
     */
    private fun group(name: String, icon: () -> ItemLike): CreativeModeTab = object : CreativeModeTab("rsmc_$name") {
        override fun makeIcon() = ItemStack(icon())
    }
}
