/*
 * Registers nine leather kits under the "leather" system, each with a name, a decimal value and a
 * colour; the last four also pass true.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.library.kit.LeatherItemKit

/** Leathers; the dragonhides come in the order of EntityLibrary.ChromaticDragons (green, blue, red, black). */
object LeatherKits : KitSystem<LeatherItemKit>("leather") {
    val common = register(LeatherItemKit("common", 1.0, 0x8B5A2B))
    val polar = register(LeatherItemKit("polar", 1.5, 0xE8E8E8))
    val sand = register(LeatherItemKit("sand", 2.0, 0xD8C27A))
    val spiky = register(LeatherItemKit("spiky", 2.5, 0x6B5A4A))
    val highland = register(LeatherItemKit("highland", 3.0, 0x8A6A4A))
    /**
     * The four dragonhide kits, green through black, are the only ones given true as a fourth
     * argument, and their value rises in steps of 0.5 from 4.0.
     */
    val green = register(LeatherItemKit("green", 4.0, 0x3C8C2E, true))
    val blue = register(LeatherItemKit("blue", 4.5, 0x2E4C9C, true))
    val red = register(LeatherItemKit("red", 5.0, 0x9C2E2E, true))
    val black = register(LeatherItemKit("black", 5.5, 0x2A2A2A, true))
}
