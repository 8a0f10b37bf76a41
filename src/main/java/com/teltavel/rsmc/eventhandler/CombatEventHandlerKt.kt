@file:JvmName("CombatEventHandlerKt")

package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.skill.combat.AttackInstance
import com.teltavel.rsmc.skill.combat.CombatType
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.LivingEntity

/** Projectiles carry the attack instance of their shooter under this key of their persistent data. */
internal const val ATTACK_INSTANCE_KEY = "attackInstance"

/** The combat style of a damage source: spells are magic, other projectiles ranged, a hit by the attacker itself melee. */
internal fun getCombatType(source: DamageSource): CombatType? {
    val attacker = source.entity as? LivingEntity ?: return null
    return when {
        source.isMagic -> CombatType.MAGIC
        source.isProjectile -> CombatType.RANGED
        source.directEntity === attacker -> CombatType.MELEE
        else -> null
    }
}

/** The attack instance stored on the projectile that dealt the damage, else the attacker's current one. */
internal fun DamageSource.getAttackInstance(attacker: LivingEntity): AttackInstance {
    val direct = directEntity
    if (direct != null && direct !== attacker) {
        val data = direct.persistentData
        if (data.contains(ATTACK_INSTANCE_KEY)) return AttackInstance.fromCompoundTag(data.getCompound(ATTACK_INSTANCE_KEY))
    }
    return AttackInstance.from(attacker)
}

private val attackDepths = HashMap<Pair<LivingEntity, String>, Int>()

/**
 * Runs [block] with the number of attacks of this entity with this kind of damage source that are already
 * running, so an attack made from inside another one (e.g. a special attack hitting again) can tell.
 */
internal fun LivingEntity.useAttackDepth(source: DamageSource, block: (Int) -> Unit) {
    val key = this to source.msgId
    val depth = attackDepths[key] ?: 0
    attackDepths[key] = depth + 1
    try {
        block(depth)
    } finally {
        if (depth == 0) attackDepths.remove(key) else attackDepths[key] = depth
    }
}
