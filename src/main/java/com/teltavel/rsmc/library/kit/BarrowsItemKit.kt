/*
 * Defines one Barrows equipment kit: a weapon and three armor pieces registered through
 * ItemLibrary as delegated properties, each with requiredResources set to 4 and built from the
 * companion's shared properties. A private helper builds each armor piece from a slot, a texture
 * suffix and a model picked out of the supplied BarrowsArmorModels. The init block gives all four
 * items the same 25000 entry, and two methods check or fill an entity's equipment.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemUndecoratableArmor
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.equipment.UndecoratedEquipmentRenderer
import com.teltavel.rsmc.item.model.armor.BarrowsArmorModels
import com.teltavel.rsmc.item.requiredResources
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.util.chest
import com.teltavel.rsmc.util.head
import com.teltavel.rsmc.util.legs
import com.teltavel.rsmc.util.mainHand
import net.minecraft.client.model.HumanoidModel
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.Item

class BarrowsItemKit(name: String, supplier: (Item.Properties) -> Item, private val getArmorModels: () -> BarrowsArmorModels) : ItemKit(name, 1f) {

    val weapon by ItemLibrary.item("item_barrows_weapon_$name") { supplier(props).apply { requiredResources = 4 } }
    val head: ItemUndecoratableArmor by armor("head", RSMCEquipmentSlot.HEAD, "main") { it.main }
    val body: ItemUndecoratableArmor by armor("body", RSMCEquipmentSlot.CHEST, "main") { it.main }
    val legs: ItemUndecoratableArmor by armor("legs", RSMCEquipmentSlot.LEGS, "legs") { it.legs }

    val items get() = arrayOf(weapon, head, body, legs)

    init {
        builtin(ItemValues) {
            items.forEach { it += 25000 }
        }
    }
    /**
     * The renderer gets a lambda, so getArmorModels is called only when that lambda runs, not when
     * the item is built; head and body share the "main" texture.
     */
    private fun armor(type: String, slot: RSMCEquipmentSlot, texture: String, model: (BarrowsArmorModels) -> HumanoidModel<*>) = ItemLibrary.item("item_barrows_${type}_$materialName") {
        ItemUndecoratableArmor(props, slot, UndecoratedEquipmentRenderer("barrows/${materialName}_$texture") { model(getArmorModels()) }).apply { requiredResources = 4 }
    }

    /**
     * Inside with(entity), bare head, chest and legs resolve to the entity's slots, so the kit's
     * own pieces need the this@BarrowsItemKit qualifier. The weapon is not checked.
     */
    fun hasFullSet(entity: LivingEntity): Boolean = with(entity) {
        if (head.item != this@BarrowsItemKit.head) return false
        if (chest.item != this@BarrowsItemKit.body) return false
        if (legs.item != this@BarrowsItemKit.legs) return false
        return true
    }

    /**
     * Overwrites all four slots with fresh stacks, whatever they held before.
     */
    fun equipToEntity(entity: LivingEntity) = with(entity) {
        mainHand = weapon.stack()
        head = this@BarrowsItemKit.head.stack()
        chest = this@BarrowsItemKit.body.stack()
        legs = this@BarrowsItemKit.legs.stack()
    }

    companion object {
        /**
         * Built once and shared by every kit instance and all of its items.
         */
        val props: Item.Properties = getProps(ItemGroups.barrowsItems).m_41503_(50000).setNoRepair()
    }
}
