/*
 * Ammunition item that equips into the AMMO slot with an empty renderer and builds its projectile
 * entity on demand.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.entity.projectile.EntityProjectile
import com.teltavel.rsmc.item.equipment.EmptyEquipmentRenderer
import com.teltavel.rsmc.item.equipment.EquippableItem
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.Item
import net.minecraft.world.level.Level

class ItemAmmo(properties: Properties, val projectileType: ProjectileType, private val color: Int) : Item(properties), EquippableItem {
    override val equipmentRenderer = EmptyEquipmentRenderer
    override val equipmentSlot = RSMCEquipmentSlot.AMMO

    /**
     * Delegates to RangedWeaponHelper with this ammo's projectile entity type, the shooter and the
     * color; the result may be null, so callers must handle that.
     */
    fun createEntity(world: Level, entity: LivingEntity): EntityProjectile? {
        return RangedWeaponHelper.createProjectileEntity(projectileType.entityType(), world, entity, color, true)
    }
}
