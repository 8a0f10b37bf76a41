/*
 * Registers four potion items, one per dose count, where each potion's next-stack function gives
 * the next lower dose with the incoming stack's tag, and the one-dose potion gives an empty vial.
 * It also maps items back to dose counts and builds potions from fixed liquid and herb pairs plus
 * a given ingredient.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.Props
import com.teltavel.rsmc.library.item.colors.PotionColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint

import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

object PotionItems : ItemOrganizer() {

    val dose1 by potion(1, nextStack = { ItemLibrary.emptyVial.stack() })
    /**
     * The tag is copied to the lower dose, so the potion's contents carry down the chain.
     */
    val dose2 by potionCopy(2, ::dose1)
    val dose3 by potionCopy(3, ::dose2)
    /**
     * Only the four-dose potion is given a creative tab.
     */
    val dose4 by potionCopy(4, ::dose3, ItemGroups.herblore)

    private fun potion(
        doses: Int,
        group: CreativeModeTab? = null,
        nextStack: (ItemStack) -> ItemStack
    ) = item("item_potion_$doses") {
        ItemPotion(
            Props.empty.apply { group?.let(this::m_41491_) },
            doses,
            nextStack
        ).apply { tint(PotionColor) }
    }

    private fun potionCopy(
        doses: Int,
        next: () -> Item,
        group: CreativeModeTab? = null
    ) = potion(
        doses, group,
        nextStack = { next().stack(tag = it.m_41783_()) }
    )

    fun getAll() = arrayOf(dose1, dose2, dose3, dose4)

    /**
     * Index 0 is the one-dose potion, and out-of-range indexes give null.
     */
    operator fun get(index: Int) = getAll().getOrNull(index)

    /**
     * The dose count is the index plus one: dose3 gives 2 + 1 = 3, and any other item gives -1 + 1
     * = 0.
     */
    fun countDoses(stack: ItemStack) = stack.m_41720_().let { item -> getAll().indexOfFirst { it == item } + 1 }

    /**
     * Unless another is passed, the three-dose potion is used.
     */
    fun makeBasicPotion(
        ingredient: Item,
        potion: ItemPotion = dose3
    ): ItemStack = potion.makePotion(
        ItemLibrary.fruit.banana.liquid,
        ItemLibrary.herb.ranarr.clean,
        ingredient
    )

    fun makeSuperPotion(
        ingredient: Item,
        potion: ItemPotion = dose3
    ): ItemStack = potion.makePotion(
        ItemLibrary.fruit.curry.liquid,
        ItemLibrary.herb.kwuarm.clean,
        ingredient
    )

    fun makeExtremePotion(
        ingredient: Item,
        potion: ItemPotion = dose3
    ): ItemStack = potion.makePotion(
        ItemLibrary.fruit.coconut.liquid,
        ItemLibrary.herb.torstol.clean,
        ingredient
    )
}
