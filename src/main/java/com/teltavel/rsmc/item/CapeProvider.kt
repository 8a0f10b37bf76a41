package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.equipment.layer.TextureLayer

/** An item worn in the cape slot, drawn as these texture layers, bottom first. */
interface CapeProvider {
    val layers: List<TextureLayer>
}
