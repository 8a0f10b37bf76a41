/*
 * Contract for items that can reduce the runes a caster's spell consumes and choose a text colour
 * for each rune.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.magic.spell.ConsumableItemStack
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

interface RuneSaver {
    fun reduceRunes(stack: ItemStack, caster: LivingEntity, runes: List<ConsumableItemStack>)

    fun getRuneTextColor(stack: ItemStack, rune: ItemStack): Int?
}
