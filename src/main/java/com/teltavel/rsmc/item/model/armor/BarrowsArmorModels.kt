package com.teltavel.rsmc.item.model.armor

/** The models of one Barrows brother's armour: the helm and body, and the legs. */
class BarrowsArmorModels(name: String) {
    val main by ArmorModels.model("barrows_$name", "main")
    val legs by ArmorModels.model("barrows_$name", "legs")
}
