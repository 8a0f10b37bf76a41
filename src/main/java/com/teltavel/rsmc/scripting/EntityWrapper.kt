/*
 * Wraps an entity for scripts, with defaults that suit any entity. Equipment lives only in plain
 * fields on the wrapper, health is zero, and effects, attributes and RSMC data do nothing.
 * Inventory calls report nothing held, given or consumed. Only script data, damage, head rotation,
 * the random source, messages and the level's spawn point reach the entity; subclasses override
 * the rest.
 */
package com.teltavel.rsmc.scripting

import com.teltavel.rsmc.capability.Capabilities
import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.packets.EntityScriptDataMessage
import com.teltavel.rsmc.statuseffects.StatusEffectInstance
import com.teltavel.rsmc.util.text
import com.teltavel.rsmc.world.getSpawn
import net.minecraft.Util
import net.minecraft.world.damagesource.EntityDamageSource
import net.minecraft.world.damagesource.IndirectEntityDamageSource
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.ai.attributes.Attribute
import net.minecraft.world.entity.ai.attributes.AttributeModifier
import net.minecraft.world.item.ItemStack
import java.util.Random
import java.util.UUID

/**
 * An entity as scripts see it. This base serves entities that are not alive: they have no health, effects,
 * inventory or RSMC data, and hold equipment only in the wrapper; [LivingWrapper] and [PlayerWrapper] give the rest.
 */
open class EntityWrapper(val entity: Entity) {
    /**
     * Subclasses replace this array; for example, a dropped item reports entity and item.
     */
    open val tags: Array<String> = arrayOf("entity")

    /**
     * These slots hold only what a script assigns; each starts as ItemWrapper.EMPTY and is never
     * read from or written to the entity.
     */
    open var mainHand: ItemWrapper = ItemWrapper.EMPTY
    open var offHand: ItemWrapper = ItemWrapper.EMPTY
    open var head: ItemWrapper = ItemWrapper.EMPTY
    open var chest: ItemWrapper = ItemWrapper.EMPTY
    open var legs: ItemWrapper = ItemWrapper.EMPTY
    open var feet: ItemWrapper = ItemWrapper.EMPTY
    open var cape: ItemWrapper = ItemWrapper.EMPTY
    open var gloves: ItemWrapper = ItemWrapper.EMPTY
    open var neck: ItemWrapper = ItemWrapper.EMPTY
    open var hand: ItemWrapper = ItemWrapper.EMPTY
    open var ammo: ItemWrapper = ItemWrapper.EMPTY

    open fun damageItem(stack: ItemWrapper, amount: Int) {
        stack.damage += amount
    }

    open val health: Float get() = 0f
    open val maxHealth: Float get() = 0f

    /** Only living entities heal; nothing happens here. */
    open fun heal(amount: Float) = Unit

    /**
     * Gives readOnly of the entity's script data, or null when Capabilities.scriptData has none
     * for it.
     */
    open val scriptData: Map<String, Any>? get() = Capabilities.scriptData.getFor(entity)?.readOnly

    open fun <R> useScriptData(block: (MutableMap<String, Any>) -> R): R? {
        // Returns null without running block when entity.f_19853_.f_46443_ is true.
        if (entity.f_19853_.f_46443_) return null
        // use runs block on the data and builds an EntityScriptDataMessage from the entity's
        // m_142049_() and the value it passes; the result is null when there is no script data.
        return Capabilities.scriptData.getFor(entity)?.use(block) { EntityScriptDataMessage(entity.m_142049_(), it) }
    }

    /** Only living entities have RSMC data. */
    open fun getRSMCData(): RSMCData? = null

    open fun <R> useRSMCData(block: (MutableMap<String, Any>) -> R): R? = null

    open fun hurt(source: EntityWrapper, type: String, amount: Float) {
        entity.m_6469_(EntityDamageSource(type, source.entity), amount)
    }

    open fun hurtIndirect(source: EntityWrapper, trueSource: EntityWrapper, type: String, amount: Float, projectile: Boolean, magic: Boolean) {
        val indirect = IndirectEntityDamageSource(type, source.entity, trueSource.entity)
        // projectile and magic each call their method on the source before m_6469_ applies it;
        // both can be set together.
        if (projectile) indirect.m_19366_()
        if (magic) indirect.m_19389_()
        entity.m_6469_(indirect, amount)
    }

    // Effects and attributes only act on living entities
    open fun applyPotionEffect(id: String, duration: Int, amplifier: Int) = Unit
    open fun applyStatusEffect(id: String, spacing: Int, uuid: UUID, data: Map<String, Any>) = Unit
    open fun getStatusEffect(id: String): StatusEffectInstance? = null
    open fun removeStatusEffect(id: String) = Unit
    open fun applyAttributeModifier(attribute: Attribute, uuid: UUID, name: String, amount: Double, operation: AttributeModifier.Operation) = Unit
    open fun removeAttributeModifier(attribute: Attribute, uuid: UUID) = Unit

    /**
     * A plain field here; setting it has no effect on the entity.
     */
    open var attackTarget: EntityWrapper? = null

    open var rotationYawHead: Float
        get() = entity.m_146908_()
        set(value) {
            entity.m_146922_(value)
        }

    /**
     * For a plain entity these all report false and size reports 1.
     */
    open val isPassive: Boolean get() = false
    open val isHostile: Boolean get() = false
    open val isUndead: Boolean get() = false
    open val isArthropod: Boolean get() = false
    open val size: Int get() = 1

    open val random: Random get() = entity.m_21187_()

    // Inventories: only players have one
    open fun getItemInSlot(slot: Int): ItemWrapper = ItemWrapper.EMPTY
    open fun setItemInSlot(slot: Int, stack: ItemWrapper) = Unit
    open fun hasItem(wrapper: ItemWrapper): Boolean = false
    open fun getItemCount(wrapper: ItemWrapper): Int = 0
    open fun giveItems(items: Iterable<ItemStack>): Boolean = false

    /** Returns how many of the stack could not be given. */
    open fun giveItem(wrapper: ItemWrapper): Int = wrapper.count
    open fun consumeItem(wrapper: ItemWrapper): Boolean = false

    /** Returns how many of [amt] were not consumed. */
    open fun consumeItemAmount(wrapper: ItemWrapper, amt: Int): Int = amt

    open fun sendMessage(msg: String) {
        entity.m_6352_(text(msg), Util.f_137441_)
    }

    /**
     * The level's spawn position is copied into a new x, y, z array on each call.
     */
    open fun getSpawn(): IntArray {
        val spawn = entity.f_19853_.getSpawn()
        return intArrayOf(spawn.x, spawn.y, spawn.z)
    }
}
