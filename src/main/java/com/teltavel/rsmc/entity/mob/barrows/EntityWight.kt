/*
 * Base for the barrows-brother mobs: subclasses add only their attack goal, the shared goals
 * handle strolling and targeting players, and m_6518_ puts on the kit and turns its drops off.
 */
package com.teltavel.rsmc.entity.mob.barrows

import com.teltavel.rsmc.library.kit.BarrowsItemKit
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.DifficultyInstance
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.MobSpawnType
import net.minecraft.world.entity.SpawnGroupData
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal
import net.minecraft.world.entity.monster.Monster
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.ServerLevelAccessor

/**
 * A barrows brother: spawns wearing and wielding his [kit] (which he never drops) and hunts players;
 * each brother adds his own way of attacking in [registerAttackGoal].
 */
abstract class EntityWight(type: EntityType<out EntityWight>, world: Level, val kit: BarrowsItemKit) : Monster(type, world) {

    /**
     * Called first inside registerGoals, before the shared goals are added; each subclass adds its
     * own attack goal here.
     */
    protected abstract fun registerAttackGoal()

    override fun registerGoals() {
        registerAttackGoal()
        f_21345_.m_25352_(5, WaterAvoidingRandomStrollGoal(this, 0.8))
        f_21346_.m_25352_(1, HurtByTargetGoal(this))
        f_21346_.m_25352_(2, NearestAttackableTargetGoal(this, Player::class.java, true))
    }

    /**
     * The kit goes on before the drop chances are zeroed and before super runs; zeroing covers
     * every EquipmentSlot value, not only the slots the kit fills, so no equipment held at that
     * point drops.
     */
    override fun m_6518_(
        world: ServerLevelAccessor,
        difficulty: DifficultyInstance,
        reason: MobSpawnType,
        spawnData: SpawnGroupData?,
        nbt: CompoundTag?
    ): SpawnGroupData? {
        kit.equipToEntity(this)
        EquipmentSlot.values().forEach { setDropChance(it, 0f) }
        return super.m_6518_(world, difficulty, reason, spawnData, nbt)
    }
}
