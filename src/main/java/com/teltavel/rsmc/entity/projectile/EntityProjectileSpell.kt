/*
 * A spell projectile whose behaviour comes from its MagicSpell, which is synced to clients by key.
 * Clients only play the sound and particles and move it; the server runs the spell's update and
 * expiry scripts each tick, homes in, checks for hits and then moves. Hits go to onHitEntity or
 * onHitBlock, which let the spell decide whether the projectile stops. With no spell or no living
 * caster, the server discards it on its next tick.
 */
package com.teltavel.rsmc.entity.projectile

import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellProjectileData
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.syncher.EntityDataAccessor
import net.minecraft.network.syncher.EntityDataSerializers
import net.minecraft.network.syncher.SynchedEntityData
import net.minecraft.world.damagesource.IndirectEntityDamageSource
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.projectile.Projectile
import net.minecraft.world.entity.projectile.ProjectileUtil
import net.minecraft.world.level.Level
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.EntityHitResult
import net.minecraft.world.phys.HitResult

/**
 * The projectile of a spell cast by [caster]: flies straight (homing in on [target] when it has one), leaves the
 * spell's particles, runs the spell's scripts (every `spacing` ticks, on impact, on expiry after `maxAge` ticks)
 * and hurts the living entity it hits as a magic attack for the damage the spell gives, unless it is friendly.
 */
class EntityProjectileSpell(type: EntityType<EntityProjectileSpell>, level: Level) : Projectile(type, level) {

    /**
     * Kept as the spell's key in the synced string, so clients resolve the same spell as the
     * server.
     */
    var magicSpell: MagicSpell?
        get() = MagicSpells[entityData.get(SPELL)]
        set(value) = entityData.set(SPELL, value?.let { MagicSpells.nullableKeyFor(it) } ?: "")

    /**
     * Backed by the Projectile owner; an owner that is not living reads as null, and the server
     * tick then discards the projectile.
     */
    var caster: LivingEntity?
        get() = owner as? LivingEntity
        set(value) = setOwner(value)

    /** The entity the spell was cast at, if any. */
    var target: Entity? = null

    override fun defineSynchedData() {
        entityData.define(SPELL, "")
    }

    /**
     * Falls back to the default projectile data while no spell is set.
     */
    private val projectileData get() = magicSpell?.projectileData ?: SpellProjectileData.default

    override fun tick() {
        super.tick()
        val spell = magicSpell
        if (level.isClientSide) {
            if (spell != null) {
                // Sound only while f_19797_ is 1, so it plays once; particles are spawned every
                // tick.
                if (f_19797_ == 1) spell.tryPlaySound(level, x, y, z, random)
                spell.doParticleEffect(level, x, y, z)
            }
            // Clients only move the projectile; scripts, homing and hit checks run on the server
            // alone.
            move()
            return
        }
        val context = spell?.let { context() }
        // Without a spell or a living caster the scripts cannot run, so the projectile is removed
        // at once.
        if (spell == null || context == null) {
            discard()
            return
        }
        val data = projectileData
        // coerceAtLeast(1) keeps a spacing of 0 or less from dividing by zero; spacing 5 runs the
        // update whenever f_19797_ is 5, 10, 15 and so on.
        if (f_19797_ % data.spacing.coerceAtLeast(1) == 0) spell.onProjectileUpdate(context)
        // Strictly greater: with maxAge 40, the expiry script runs once f_19797_ reaches 41, and
        // the projectile is removed before homing or hit checks.
        if (f_19797_ > data.maxAge) {
            spell.onSpellExpired(context)
            discard()
            return
        }
        // Homing comes before the hit check, so hits are tested along the new velocity.
        homeIn()
        val hit = ProjectileUtil.getHitResult(this) { canHitEntity(it) }
        if (hit.type != HitResult.Type.MISS) onHit(hit)
        // onHit may already have discarded the projectile; it is not moved then.
        if (!isRemoved) move()
    }

    private fun context(): SpellContext? = caster?.let { SpellContext(it, level, this) }

    private fun move() {
        val motion = deltaMovement
        setPos(x + motion.x, y + motion.y, z + motion.z)
    }

    private fun homeIn() {
        // Only a living target is followed; with none, or a dead one, the velocity stays
        // unchanged.
        val target = target?.takeIf { it.isAlive } ?: return
        val speed = deltaMovement.length()
        // Speed is kept and only the direction changes, toward the target's box centre; at speed
        // 1.5 the new velocity has length 1.5 along that line.
        deltaMovement = target.boundingBox.center.subtract(position()).normalize().scale(speed)
    }

    override fun onHitEntity(result: EntityHitResult) {
        val spell = magicSpell ?: return
        val context = context() ?: return
        val victim = result.entity
        // onImpactEntity runs for any entity hit; damage follows only when it returns true, the
        // victim is living and the projectile isn't friendly, and the projectile is discarded
        // either way.
        if (spell.onImpactEntity(context, victim) && victim is LivingEntity && !projectileData.isFriendly) {
            // The projectile is the direct source and the caster the attacker.
            val source = IndirectEntityDamageSource("rsmc_magic", this, context.caster).m_19366_().m_19389_()
            // The amount comes from the spell's combat script for this victim.
            victim.hurt(source, spell.onCombatEntity(context, victim))
        }
        discard()
    }

    override fun onHitBlock(result: BlockHitResult) {
        val spell = magicSpell ?: return
        val context = context() ?: return
        // The projectile is removed only when the spell's block script returns true; otherwise it
        // keeps flying.
        if (spell.onImpactBlock(context, result.blockPos)) discard()
    }

    override fun addAdditionalSaveData(tag: CompoundTag) {
        super.addAdditionalSaveData(tag)
        // Saves the raw key string from the synced data rather than resolving the spell, and
        // readAdditionalSaveData writes it straight back.
        tag.putString("Spell", entityData.get(SPELL))
    }

    override fun readAdditionalSaveData(tag: CompoundTag) {
        super.readAdditionalSaveData(tag)
        entityData.set(SPELL, tag.getString("Spell"))
    }

    companion object {
        private val SPELL: EntityDataAccessor<String> = SynchedEntityData.defineId(EntityProjectileSpell::class.java, EntityDataSerializers.STRING)
    }
}
