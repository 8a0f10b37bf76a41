package com.teltavel.rsmc.library.kit.provider

import net.minecraft.world.item.Item

/** A kit with a hide that is tanned into leather. */
interface HideAndLeatherProvider {
    val hide: Item
    val leather: Item
}
