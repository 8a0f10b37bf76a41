/*
 * A projectile launcher item that is also decoratable, reporting a fixed base item and the
 * velocity it was built with.
 */
package com.teltavel.rsmc.item

import net.minecraft.nbt.CompoundTag
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items

class ItemDecoratableProjectileLauncher(
    properties: Properties,
    projectileType: ProjectileType,
    private val velocity: Float,
    attackTime: () -> Int,
    private val baseItem: Item = Items.AIR
) : ItemProjectileLauncher(properties, projectileType, velocity, attackTime), DecoratableItem {

    /**
     * Ignores the stack; without a baseItem argument this is Items.AIR.
     */
    override fun getBaseItem(stack: ItemStack) = baseItem
    override fun getVelocity(): Float = velocity

    /**
     * Hands the tag to migrateDecorationTags and returns its result.
     */
    override fun m_142312_(tag: CompoundTag) = migrateDecorationTags(tag)

}
