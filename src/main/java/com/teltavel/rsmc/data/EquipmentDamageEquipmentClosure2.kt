/*
 * Wraps one deferred call: when invoked, it passes amount and entity to the stack's m_41622_, with
 * a callback that hands its argument to block.
 */
package com.teltavel.rsmc.data

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

internal class EquipmentDamageEquipmentClosure2(
    private val item: ItemStack,
    private val amount: Int,
    private val entity: LivingEntity,
    private val block: (LivingEntity) -> Unit,
) : () -> Unit {
    override fun invoke() {
        item.m_41622_(amount, entity) { block(it) }
    }
}
