/*
 * Defines a damage spell script whose hit damage is a fixed base value scaled by a multiplier read
 * from each target's variant properties. After the main hit, an optional multi-attack deals the
 * same kind of scaled damage to other living entities found around the target, skipping the caster
 * and the original target. A "secondPass" flag in the spell's persistent data lets this spread run
 * only once per spell. The companion codec builds instances from data, where the damage type and
 * multi-attack are optional.
 */
package com.teltavel.rsmc.plugins.builtin.spells.standard.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.codec.nullableFor
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.damagesource.IndirectEntityDamageSource
import net.minecraft.world.entity.LivingEntity

data class Missile(
    val baseDamage: Float,
    val damageType: String? = null,
    val multiAttack: MultiAttack? = null
) : SpellScript {

    override fun onCombatEntity(context: SpellContext, target: LivingEntity): Float {
        // With baseDamage 4 and a target whose properties map the damage type to 2, this returns
        // 8; with no match it returns 4.
        return baseDamage * getDamageModifier(target)
    }

    override fun onCombatEntityPost(context: SpellContext, target: LivingEntity, amount: Float) {
        if (multiAttack == null)
            return
        val (maxTargets, radius) = multiAttack

        val spell = context.spell ?: return
        val data = spell.persistentData

        if (data.m_128471_("secondPass")) // Avoiding infinite recursion
            return
        data.m_128379_("secondPass", true)

        val area = target.m_142469_().m_82400_(radius)
        val entities = context.world.m_45976_(LivingEntity::class.java, area)
        val caster = context.caster
        var targetsAffected = 0
        for (entity in entities) {
            if (entity == caster || entity == target)
                continue
            val source = IndirectEntityDamageSource(
                "rsmc_magic",
                spell,
                caster
            ).m_19366_().m_19389_()
            // Damage is computed separately for each extra entity, so that entity's own multiplier
            // applies.
            entity.m_6469_(source, onCombatEntity(context, entity))
            targetsAffected ++
            if (maxTargets != null && targetsAffected == maxTargets)
                break
        }
    }

    // Looks up the damage multiplier for this damage type in the target's mob variant properties
    private fun getDamageModifier(target: LivingEntity): Float {
        if (damageType != null) {
            // A missing variant, a missing property or a non-numeric value gives a multiplier of
            // 1.
            val value: Float = (target.rsmc.variant?.properties?.get(damageType) as? Number)?.toFloat() ?: return 1f
            return value
        } else return 1f
    }

    companion object {
        val CODEC: MapCodec<Missile> = mapCodec { instance -> instance.group(
            Codec.FLOAT.fieldOfFor(Missile::baseDamage),
            Codec.STRING.nullableFor(Missile::damageType),
            MultiAttack.CODEC.nullableFor(Missile::multiAttack)
        ).apply(instance) { baseDamage, damageType, multiAttack ->
            Missile(baseDamage, damageType.getOrNull(), multiAttack.getOrNull())
        }}
    }
}
