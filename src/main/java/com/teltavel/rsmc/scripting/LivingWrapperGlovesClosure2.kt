package com.teltavel.rsmc.scripting

import com.teltavel.rsmc.container.inventory.InventoryEquipment
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import kotlin.reflect.KProperty

// The gloves slot of the RSMC equipment, read and written as a script item
internal class LivingWrapperGlovesClosure2(private val inventory: InventoryEquipment) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>) = ItemWrapper(inventory.gloves)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: ItemWrapper) {
        inventory.setItem(RSMCEquipmentSlot.GLOVES.ordinal, value.stack)
    }
}
