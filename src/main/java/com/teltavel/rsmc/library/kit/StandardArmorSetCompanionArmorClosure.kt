/*
 * Builds one tinted armour piece from the captured properties, slot, renderer and colour. The base
 * item supplier is called only when the piece is built, so the base item need not exist when the
 * closure is created.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.equipment.EquipmentRenderer
import com.teltavel.rsmc.item.requiredResources
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import com.teltavel.rsmc.library.tint
import net.minecraft.world.item.Item

internal class StandardArmorSetCompanionArmorClosure(
    private val props: Item.Properties,
    private val slot: RSMCEquipmentSlot,
    private val baseItem: () -> Item,
    private val renderer: EquipmentRenderer,
    private val color: ItemColorDelegate,
    private val requiredResources: Int
) : () -> ItemArmor {
    /**
     * requiredResources is set after tinting, on the same object that is returned.
     */
    override fun invoke() = ItemArmor(props, slot, baseItem(), renderer).tint(color).also { it.requiredResources = requiredResources }
}
