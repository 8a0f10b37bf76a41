/*
 * Armor item that joins the mod's equipment and decoration systems. It reports the parent of its
 * mod slot as the vanilla slot, and stops living entities that fail the stack's equip requirements
 * from wearing it. It passes tags to decoration migration and refuses book enchanting.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.equipment.EquipmentRenderer
import com.teltavel.rsmc.item.equipment.EquippableItem
import com.teltavel.rsmc.skill.canAccess
import com.teltavel.rsmc.skill.combat.equipmentDetails
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class ItemArmor(
    properties: Properties,
    override val equipmentSlot: RSMCEquipmentSlot,
    private val baseItem: Item?,
    override val equipmentRenderer: EquipmentRenderer
) :
    Item(properties), EquippableItem, DecoratableItem {
    override fun getBaseItem(stack: ItemStack) = baseItem

    /**
     * The parent check runs first and can veto. Non-living entities skip the requirement check,
     * and a stack with no equipment details or no requirements passes.
     */
    override fun canEquip(stack: ItemStack, armorType: EquipmentSlot, entity: Entity): Boolean {
        if (!super.canEquip(stack, armorType, entity)) return false
        if (entity !is LivingEntity) return true
        val components = stack.equipmentDetails
        val reqs = components?.getEquipRequirements(stack)

        if (reqs != null) {
            if (!reqs.canAccess(entity))
                return false
        }

        return true
    }


    /**
     * Ignores the stack, so every stack of this item reports the same vanilla slot.
     */
    override fun getEquipmentSlot(stack: ItemStack?) = equipmentSlot.parent

    override fun m_142312_(tag: CompoundTag) {
        migrateDecorationTags(tag)
    }

    override fun isBookEnchantable(stack: ItemStack, book: ItemStack) = false
}
