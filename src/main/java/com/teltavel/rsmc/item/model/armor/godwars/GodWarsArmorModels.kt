/*
 * Holds five models of one god's armour, each a lazy bake of layer rsmc:armor/godwars_<name> with
 * the part as its layer name.
 */
package com.teltavel.rsmc.item.model.armor.godwars

import com.teltavel.rsmc.item.model.armor.ArmorModels

/** The models of one god's armour. */
class GodWarsArmorModels(name: String) {
    /**
     * Nothing is baked until a property is first read.
     */
    val head by ArmorModels.model("godwars_$name", "head")
    val body by ArmorModels.model("godwars_$name", "body")
    val legs by ArmorModels.model("godwars_$name", "legs")
    val boots by ArmorModels.model("godwars_$name", "boots")
    val gloves by ArmorModels.model("godwars_$name", "gloves")
}
