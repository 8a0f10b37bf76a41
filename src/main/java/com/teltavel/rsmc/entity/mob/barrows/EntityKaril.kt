/*
 * Makes a Karil wight from EntityWight with ItemLibrary.barrows.karil, gives it a
 * PriorityAttackGoal and, when spawn setup in m_6518_ runs, a bolt rack stack as ammo.
 */
package com.teltavel.rsmc.entity.mob.barrows

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.entity.ai.PriorityAttackGoal
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.DifficultyInstance
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.MobSpawnType
import net.minecraft.world.entity.SpawnGroupData
import net.minecraft.world.level.Level
import net.minecraft.world.level.ServerLevelAccessor

class EntityKaril(type: EntityType<EntityKaril>, world: Level) : EntityWight(type, world, ItemLibrary.barrows.karil) {

    override fun registerAttackGoal() {
        // Uses priority 2 on f_21345_, with the same arguments EntityVerac passes.
        f_21345_.m_25352_(2, PriorityAttackGoal(this, 1.0, 16.0))
    }

    override fun m_6518_(
        world: ServerLevelAccessor,
        difficulty: DifficultyInstance,
        reason: MobSpawnType,
        spawnData: SpawnGroupData?,
        nbt: CompoundTag?
    ): SpawnGroupData? {
        // Superclass setup runs first and its result is held in ret, so the ammo is set afterwards
        // and that result is returned unchanged.
        val ret = super.m_6518_(
            world,
            difficulty,
            reason,
            spawnData,
            nbt
        )
        // Supply bolt racks as ammo for the crossbow
        rsmc.equipment.inventory.setAmmo(ItemLibrary.barrows.boltRack.stack())
        return ret
    }
}
