/*
 * Adapts a LivingEntity to the EntityWrapper interface by forwarding each member to the wrapped
 * entity or to its rsmc data. Equipment properties are delegated: vanilla slots use the
 * EquipmentSlot operators at the bottom, and extra slots use closures over
 * livingEntity.rsmc.equipment.inventory. Each read produces a new ItemWrapper, and each write
 * stores that wrapper's stack. Members that only make sense for mobs do nothing, or return null,
 * when the entity is not a Mob.
 */
package com.teltavel.rsmc.scripting

import com.teltavel.rsmc.capability.Capabilities
import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.EntityScriptDataMessage
import com.teltavel.rsmc.plugins.get
import com.teltavel.rsmc.statuseffects.StatusEffectInstance
import com.teltavel.rsmc.statuseffects.applyStatusEffect
import com.teltavel.rsmc.statuseffects.getStatusEffect
import com.teltavel.rsmc.statuseffects.removeStatusEffect
import net.minecraft.world.InteractionHand
import net.minecraft.world.damagesource.EntityDamageSource
import net.minecraft.world.damagesource.IndirectEntityDamageSource
import net.minecraft.world.effect.MobEffectInstance
import net.minecraft.world.entity.AgeableMob
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.MobType
import net.minecraft.world.entity.ai.attributes.Attribute
import net.minecraft.world.entity.ai.attributes.AttributeModifier
import net.minecraft.world.item.ItemStack
import net.minecraftforge.registries.ForgeRegistries
import java.util.Random
import java.util.UUID
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty
import net.minecraft.world.entity.monster.Monster
import net.minecraft.world.entity.monster.Phantom
import net.minecraft.world.entity.monster.Slime

/**
 * The same livingEntity is passed to the superclass as its entity, so entity and livingEntity
 * refer to one object.
 */
open class LivingWrapper(private val livingEntity: LivingEntity) : EntityWrapper(livingEntity) {
    /**
     * Overrides the superclass tags and adds "living" to "entity".
     */
    override val tags: Array<String> = arrayOf("entity", "living")

    // Vanilla equipment slots
    override var mainHand by EquipmentSlot.MAINHAND
    override var offHand by EquipmentSlot.OFFHAND
    override var head by EquipmentSlot.HEAD
    override var chest by EquipmentSlot.CHEST
    override var legs by EquipmentSlot.LEGS
    override var feet by EquipmentSlot.FEET

    // Extra slots held in the RSMC equipment inventory
    override var cape by LivingWrapperCapeClosure2(livingEntity.rsmc.equipment.inventory)
    override var gloves by LivingWrapperGlovesClosure2(livingEntity.rsmc.equipment.inventory)
    override var neck by LivingWrapperNeckClosure2(livingEntity.rsmc.equipment.inventory)
    override var hand by LivingWrapperHandClosure2(livingEntity.rsmc.equipment.inventory)
    override var ammo by LivingWrapperAmmoClosure2(livingEntity.rsmc.equipment.inventory)

    /**
     * The lambda receives the entity and always names MAIN_HAND, whichever slot the stack actually
     * came from.
     */
    override fun damageItem(stack: ItemWrapper, amount: Int) {
        stack.stack.m_41622_(amount, livingEntity) {
            it.m_21190_(InteractionHand.MAIN_HAND)
        }
    }

    override val health: Float
        get() = livingEntity.m_21223_()

    override val maxHealth: Float
        get() = livingEntity.m_21233_()

    override fun heal(amount: Float) {
        livingEntity.m_5634_(amount)
    }

    /**
     * The type is nullable, but the getter never returns null: without the capability it yields an
     * empty map.
     */
    override val scriptData: Map<String, Any>?
        get() = Capabilities.scriptData.getFor(entity)?.readOnly ?: mapOf()

    /**
     * Also returns null when the capability is missing. In that case block is not run, and no
     * message factory is created.
     */
    override fun <R> useScriptData(block: (MutableMap<String, Any>) -> R): R? {
        // Returns null before looking up the capability whenever this flag is set, so block never
        // runs in that state.
        if (livingEntity.f_19853_.f_46443_) return null
        // The second lambda builds an EntityScriptDataMessage from entity.m_142049_() and the map
        // handed to it by use.
        return Capabilities.scriptData.getFor(entity)?.use(block) {
            EntityScriptDataMessage(entity.m_142049_(), it)
        }
    }

    /**
     * Unlike useScriptData, this goes straight to the rsmc data with no flag check. Whether it
     * returns null is left to RSMCData.useScriptData.
     */
    override fun <R> useRSMCData(block: (MutableMap<String, Any>) -> R): R? {
        return getRSMCData().useScriptData(livingEntity, block)
    }

    override fun hurt(source: EntityWrapper, type: String, amount: Float) {
        livingEntity.m_6469_(EntityDamageSource(type, source.entity), amount)
    }

    /**
     * source and trueSource are passed separately, so the immediate entity and the responsible
     * entity can differ.
     */
    override fun hurtIndirect(source: EntityWrapper, trueSource: EntityWrapper, type: String, amount: Float, projectile: Boolean, magic: Boolean) {
        val indirect = IndirectEntityDamageSource(type, source.entity, trueSource.entity)
        // Both optional markers are set on the source before it is applied. Calling hurt
        // afterwards would apply an unmarked source.
        if (projectile) indirect.m_19366_()
        if (magic) indirect.m_19389_()
        livingEntity.m_6469_(indirect, amount)
    }

    /**
     * If the get extension finds no effect for id, let is skipped and nothing is applied, with no
     * error.
     */
    override fun applyPotionEffect(id: String, duration: Int, amplifier: Int) {
        ForgeRegistries.MOB_EFFECTS.get(id)?.let {
            livingEntity.m_7292_(MobEffectInstance(it, duration, amplifier))
        }
    }

    override fun applyStatusEffect(id: String, spacing: Int, uuid: UUID, data: Map<String, Any>) {
        livingEntity.applyStatusEffect(StatusEffectInstance(id, spacing, uuid, data))
    }

    override fun getStatusEffect(id: String): StatusEffectInstance? {
        return livingEntity.getStatusEffect(id)
    }

    override fun removeStatusEffect(id: String) {
        livingEntity.removeStatusEffect(id)
    }

    override fun applyAttributeModifier(
        attribute: Attribute,
        uuid: UUID,
        name: String,
        amount: Double,
        operation: AttributeModifier.Operation
    ) {
        livingEntity.applyAttributeModifier(attribute, uuid, name, amount, operation)
    }

    /**
     * If the entity has no instance for this attribute, the safe call skips removal silently.
     */
    override fun removeAttributeModifier(attribute: Attribute, uuid: UUID) {
        livingEntity.m_21051_(attribute)?.m_22120_(uuid)
    }

    override fun getRSMCData(): RSMCData = livingEntity.rsmc

    /**
     * Non-Mob entities read as null and ignore writes. Assigning null passes null through.
     * Assigning a wrapper whose entity is not a LivingEntity returns early, so the current target
     * is kept.
     */
    override var attackTarget: EntityWrapper?
        get() = (livingEntity as? Mob)?.m_5448_()?.wrapped
        set(value) {
            (livingEntity as? Mob)?.m_6710_(if (value == null) null else value.entity as? LivingEntity ?: return)
        }

    override var rotationYawHead: Float
        get() = livingEntity.f_20885_
        set(value) {
            livingEntity.f_20885_ = value
        }

    /**
     * Only a class check, so any AgeableMob counts, whatever its behaviour.
     */
    override val isPassive: Boolean
        get() = livingEntity is AgeableMob

    override val isHostile: Boolean
        get() = livingEntity is Monster

    override val isUndead: Boolean
        get() = livingEntity.m_6336_() == MobType.f_21641_

    override val isArthropod: Boolean
        get() = livingEntity.m_6336_() == MobType.f_21642_

    /**
     * Only Slime and Phantom report their own size. Every other entity, including other sized
     * mobs, gives 1.
     */
    override val size: Int
        get() = when (livingEntity) {
            is Slime -> livingEntity.m_33632_()
            is Phantom -> livingEntity.m_33172_()
            else -> 1
        }

    override val random: Random
        get() = livingEntity.m_21187_()

    /**
     * Private extension operators that let the vanilla slots delegate to an EquipmentSlot
     * constant.
     */
    private operator fun EquipmentSlot.getValue(thisRef: Any?, property: KProperty<*>): ItemWrapper {
        return ItemWrapper(livingEntity.m_6844_(this))
    }

    /**
     * Writes value.stack into this slot, so later reads wrap whatever stack the entity then holds.
     */
    private operator fun EquipmentSlot.setValue(thisRef: Any?, property: KProperty<*>, value: ItemWrapper) {
        livingEntity.m_8061_(this, value.stack)
    }

    /**
     * Lets any ItemStack property reference act as a delegate: get wraps the current stack, and
     * setValue unwraps the assigned one.
     */
    operator fun KMutableProperty0<ItemStack>.getValue(ref: Any?, prop: KProperty<*>): ItemWrapper {
        return ItemWrapper(get())
    }

    operator fun KMutableProperty0<ItemStack>.setValue(ref: Any?, prop: KProperty<*>, value: ItemWrapper) {
        set(value.stack)
    }
}
