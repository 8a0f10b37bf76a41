package com.teltavel.rsmc.library.kit.provider

import net.minecraft.world.item.Item

/** A kit grown from a seed. */
interface SeedProvider {
    val seed: Item
}
