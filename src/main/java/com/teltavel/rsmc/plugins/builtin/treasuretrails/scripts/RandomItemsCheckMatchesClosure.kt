/*
 * Treats two item stacks as matching when sameItemSameTagIgnoring accepts them with
 * RandomItems.ignoredTags skipped.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails.scripts

import com.teltavel.rsmc.item.sameItemSameTagIgnoring

import net.minecraft.world.item.ItemStack

internal object RandomItemsCheckMatchesClosure : (ItemStack, ItemStack) -> Boolean {
    override fun invoke(a: ItemStack, b: ItemStack): Boolean {
        return sameItemSameTagIgnoring(a, b, RandomItems.ignoredTags)
    }
}
