package com.teltavel.rsmc.entity.projectile

import com.teltavel.rsmc.entity.aiming.AimingStrategy
import com.teltavel.rsmc.eventhandler.ATTACK_INSTANCE_KEY
import com.teltavel.rsmc.skill.combat.AttackInstance
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.syncher.EntityDataAccessor
import net.minecraft.network.syncher.EntityDataSerializers
import net.minecraft.network.syncher.SynchedEntityData
import net.minecraft.world.damagesource.IndirectEntityDamageSource
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.projectile.Projectile
import net.minecraft.world.entity.projectile.ProjectileUtil
import net.minecraft.world.level.Level
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.EntityHitResult
import net.minecraft.world.phys.HitResult

/**
 * An arrow, bolt, dart, knife or javelin fired by a ranged weapon: it flies with drag and gravity, carries its
 * shooter's attack (equipment, special attack) for the combat system, hurts the first entity it hits as a ranged
 * attack of its owner, and is gone when it hits a block or has flown [MAX_LIFE] ticks.
 */
open class EntityProjectile(type: EntityType<out EntityProjectile>, level: Level) : Projectile(type, level) {

    /** The tint of the projectile's texture. */
    var color: Int
        get() = entityData.get(COLOR)
        set(value) = entityData.set(COLOR, value)

    override fun defineSynchedData() {
        entityData.define(COLOR, 0xFFFFFF)
    }

    /** Fires the projectile from [shooter] the way [heading] aims, and stores the shooter's attack with it. */
    fun shoot(shooter: LivingEntity, heading: AimingStrategy, velocity: Float, inaccuracy: Float) {
        val direction = heading.getHeading(shooter, this)
        shoot(direction.x, direction.y, direction.z, velocity, inaccuracy)
        persistentData.put(ATTACK_INSTANCE_KEY, AttackInstance.from(shooter).toTag())
    }

    override fun tick() {
        super.tick()
        val hit = ProjectileUtil.getHitResult(this) { canHitEntity(it) }
        if (hit.type != HitResult.Type.MISS) onHit(hit)
        if (isRemoved) return
        val motion = deltaMovement
        setPos(x + motion.x, y + motion.y, z + motion.z)
        deltaMovement = motion.scale(DRAG).add(0.0, -GRAVITY, 0.0)
        if (f_19797_ >= MAX_LIFE) discard()
    }

    override fun onHitEntity(result: EntityHitResult) {
        if (level.isClientSide) return
        val source = IndirectEntityDamageSource("arrow", this, owner).m_19366_()
        result.entity.hurt(source, (deltaMovement.length() * 2).toFloat())
        discard()
    }

    override fun onHitBlock(result: BlockHitResult) {
        discard()
    }

    override fun addAdditionalSaveData(tag: CompoundTag) {
        super.addAdditionalSaveData(tag)
        tag.putInt("Color", color)
    }

    override fun readAdditionalSaveData(tag: CompoundTag) {
        super.readAdditionalSaveData(tag)
        color = tag.getInt("Color")
    }

    companion object {
        private val COLOR: EntityDataAccessor<Int> = SynchedEntityData.defineId(EntityProjectile::class.java, EntityDataSerializers.INT)
        private const val DRAG = 0.99
        private const val GRAVITY = 0.05
        private const val MAX_LIFE = 200

        /** The attack in the form [AttackInstance.fromCompoundTag] reads. */
        private fun AttackInstance.toTag() = CompoundTag().apply {
            putBoolean("specialActive", specialAttack != null)
            put("equipment", CompoundTag().also { equipment ->
                this@toTag.equipment.forEach { (slot, stack) -> equipment.put(slot.name, stack.save(CompoundTag())) }
            })
        }
    }
}
