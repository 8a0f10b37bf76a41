package com.teltavel.rsmc.scripting

import com.teltavel.rsmc.container.inventory.InventoryEquipment
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import kotlin.reflect.KProperty

// The ammo slot of the RSMC equipment, read and written as a script item
internal class LivingWrapperAmmoClosure2(private val inventory: InventoryEquipment) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>) = ItemWrapper(inventory.ammo)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: ItemWrapper) {
        inventory.setItem(RSMCEquipmentSlot.AMMO.ordinal, value.stack)
    }
}
