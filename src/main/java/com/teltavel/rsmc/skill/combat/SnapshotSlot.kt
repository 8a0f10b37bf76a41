/*
 * Ties each equipment slot to a mutable item property on LivingEntity, so callers can read or
 * replace any slot's item by iterating the enum instead of naming each property. The two methods
 * delegate straight to that property's getter and setter.
 */
package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.util.ammo
import com.teltavel.rsmc.util.cape
import com.teltavel.rsmc.util.chest
import com.teltavel.rsmc.util.feet
import com.teltavel.rsmc.util.gloves
import com.teltavel.rsmc.util.hand
import com.teltavel.rsmc.util.head
import com.teltavel.rsmc.util.legs
import com.teltavel.rsmc.util.mainHand
import com.teltavel.rsmc.util.neck
import com.teltavel.rsmc.util.offHand
import kotlin.reflect.KMutableProperty1
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

/**
 * Equipment slots, each backed by an item property on the entity
 */
enum class SnapshotSlot(
    private val property: KMutableProperty1<LivingEntity, ItemStack>
) {
    HEAD(LivingEntity::head),
    CHEST(LivingEntity::chest),
    LEGS(LivingEntity::legs),
    FEET(LivingEntity::feet),
    MAINHAND(LivingEntity::mainHand),
    OFFHAND(LivingEntity::offHand),
    CAPE(LivingEntity::cape),
    GLOVES(LivingEntity::gloves),
    NECK(LivingEntity::neck),
    HAND(LivingEntity::hand),
    AMMO(LivingEntity::ammo);

    /**
     * Calls the getter of the property reference given to this constant, for the given entity.
     */
    fun getItem(entity: LivingEntity): ItemStack = property.get(entity)
    /**
     * Writes through the same property reference that getItem reads.
     */
    fun setItem(entity: LivingEntity, item: ItemStack) = property.set(entity, item)
}
