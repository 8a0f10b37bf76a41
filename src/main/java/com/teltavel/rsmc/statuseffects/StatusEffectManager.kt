/*
 * Keeps at most one instance per effect id for an entity and drives each instance's lifecycle.
 * Applying checks and runs the hooks of the effect registered in StatusEffects. Ticking ages each
 * instance and drops it once it is inactive. The whole map round-trips through NBT.
 */
package com.teltavel.rsmc.statuseffects

import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.world.entity.LivingEntity

/**
 * The status effects currently on one entity (attached to it as a capability).
 */
class StatusEffectManager {
    /**
     * A re-applied id replaces the old instance but keeps its place in insertion order, which is
     * also the tick order and the save order.
     */
    private val effects = LinkedHashMap<String, StatusEffectInstance>()

    val activeEffects: Collection<StatusEffectInstance> get() = effects.values

    fun applyStatusEffect(entity: LivingEntity, instance: StatusEffectInstance) {
        // Unknown ids and effects that refuse the entity leave the map unchanged.
        val effect = StatusEffects[instance.id] ?: return
        if (!effect.shouldEffectBeApplied(entity, entity.level)) return
        effects[instance.id] = instance
        val context = StatusEffectContext(entity, entity.level, instance)
        effect.onEffectApplied(context)
        effect.doParticleEffect(entity.level, entity.position(), entity.bbWidth.toDouble())
    }

    /**
     * Ages every effect by one tick; an effect ticks every [StatusEffectInstance.spacing] ticks and is
     * removed once it is no longer active.
     */
    fun tick(entity: LivingEntity) {
        // The loop iterates a copy because it removes entries; removing from the live map mid-loop
        // would throw.
        for (instance in effects.values.toList()) {
            val effect = StatusEffects[instance.id]
            if (effect == null) {
                effects.remove(instance.id)
                continue
            }
            val context = StatusEffectContext(entity, entity.level, instance)
            // The age rises before the check, so spacing 20 ticks at ages 20, 40 and so on;
            // spacing below 1 counts as 1.
            instance.currentAge++
            if (instance.currentAge % instance.spacing.coerceAtLeast(1) == 0) {
                effect.tick(context)
                effect.doParticleEffect(entity.level, entity.position(), entity.bbWidth.toDouble())
            }
            // The instance is removed before onEffectExpired runs, so the hook no longer finds it.
            if (!instance.active) {
                effects.remove(instance.id)
                effect.onEffectExpired(context)
            }
        }
    }

    fun getStatusEffect(id: String): StatusEffectInstance? = effects[id]

    fun removeStatusEffect(id: String) {
        effects.remove(id)
    }

    fun writeToNBT(): CompoundTag = CompoundTag().apply {
        put(KEY_EFFECTS, ListTag().also { list -> effects.values.forEach { list.add(it.writeToNBT()) } })
    }

    fun readFromNBT(nbt: CompoundTag) {
        effects.clear()
        // 10 is the compound tag type, and a saved list of another type reads as empty.
        val list = nbt.getList(KEY_EFFECTS, 10)
        for (i in 0 until list.size) {
            val instance = StatusEffectInstance.readFromNBT(list.getCompound(i))
            effects[instance.id] = instance
        }
    }

    companion object {
        private const val KEY_EFFECTS = "effects"
    }
}
