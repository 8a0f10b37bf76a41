/*
 * Lets callers read a kit's gemscale item through a Kotlin property reference; get casts the bound
 * receiver to GemItemKit on every read.
 */
package com.teltavel.rsmc.library.kit

import kotlin.jvm.internal.PropertyReference0Impl

/**
 * Bound reference to the kit's gemscale item.
 */
class GemItemKitArmorClosure(receiver: Any) : PropertyReference0Impl(
    receiver,
    GemItemKit::class.java,
    "gemscale",
    "getGemscale()Lnet/minecraft/world/item/Item;",
    0
) {
    override fun get(): Any? = (receiver as GemItemKit).gemscale
}
