package com.teltavel.rsmc.library.kit.provider

import net.minecraft.world.item.Item

/** A kit grown from a seed that gives a harvest. */
interface HarvestProvider : SeedProvider {
    val harvest: Item
}
