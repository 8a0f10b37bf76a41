/*
 * Records a living entity together with the item stack mapped to each snapshot slot.
 */
package com.teltavel.rsmc.combat

import com.teltavel.rsmc.skill.combat.SnapshotSlot

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

data class EntitySnapshot(val entity: LivingEntity, val equipment: Map<SnapshotSlot, ItemStack>)
