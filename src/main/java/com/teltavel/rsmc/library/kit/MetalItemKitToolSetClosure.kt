package com.teltavel.rsmc.library.kit

import net.minecraft.world.item.Item

// Bound reference to the kit's bar property
internal class MetalItemKitToolSetClosure(private val receiver: Any?) : () -> Item? {
    override fun invoke(): Item? {
        return (receiver as MetalItemKit).bar
    }
}
