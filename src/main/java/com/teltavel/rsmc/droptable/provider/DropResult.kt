package com.teltavel.rsmc.droptable.provider

import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack

/** The stacks a drop gave, and the ones to announce with their text. */
class DropResult(
    val items: List<ItemStack>,
    val announcements: List<Pair<ItemStack, Component>> = emptyList(),
) {
    companion object {
        val EMPTY = DropResult(emptyList())

        fun flatten(results: List<DropResult>) =
            DropResult(results.flatMap { it.items }, results.flatMap { it.announcements })
    }
}

fun List<DropResult>.flatten(): DropResult = DropResult.flatten(this)
