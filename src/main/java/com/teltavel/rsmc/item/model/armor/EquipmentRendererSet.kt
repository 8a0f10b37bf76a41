package com.teltavel.rsmc.item.model.armor

import com.teltavel.rsmc.item.equipment.EquipmentRenderer

/** The renderers of each piece of an armour set. */
interface EquipmentRendererSet {
    val boots: EquipmentRenderer
    val skirt: EquipmentRenderer
    val chainmail: EquipmentRenderer
    val helm: EquipmentRenderer
    val gloves: EquipmentRenderer
    val full_helm: EquipmentRenderer
    val platelegs: EquipmentRenderer
    val platebody: EquipmentRenderer
}
