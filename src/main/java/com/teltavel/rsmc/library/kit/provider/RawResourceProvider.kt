package com.teltavel.rsmc.library.kit.provider

import net.minecraft.world.item.Item

/** A kit made from one raw resource (a bar, ...). */
interface RawResourceProvider {
    val rawResource: Item
}
