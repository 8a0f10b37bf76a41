/*
 * Registers spawners for abyssal leeches, guardians and walkers in the abyss level. setup walks
 * the directions that pass the m_122434_().m_122479_() filter and asks getSpawner for one spawner
 * per mob type. getSpawner places each spawner with getPosition and wraps the entity type in a
 * MobGenerator. Each spawner is stored under a name built from its mob type and the direction's
 * m_122433_ string.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.abyss

import com.teltavel.rsmc.codec.GlobalVec3
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.slayer.EntityWithVariant
import com.teltavel.rsmc.spawner.BoundaryValidator
import com.teltavel.rsmc.spawner.EntitySpawner
import com.teltavel.rsmc.spawner.EntitySpawners
import com.teltavel.rsmc.spawner.MobGenerator
import com.teltavel.rsmc.util.emptyIndexedList
import com.teltavel.rsmc.world.abyss.AbyssData
import net.minecraft.core.Direction
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.phys.AABB
import net.minecraft.world.phys.Vec3
import kotlin.math.cos
import kotlin.math.sin

class AbyssSpawners : BuiltinPlugin {
    companion object {
        /**
         * Every spawner shares this box, which runs from -30 to 30 on x and z and from 65 to 70 on
         * y.
         */
        private val boundary = AABB(Vec3(-30.0, 65.0, -30.0), Vec3(30.0, 70.0, 30.0))
    }

    // Point on a ring of radius 23 around the abyss centre, rotated by the direction and offset
    private fun getPosition(dir: Direction, offset: Double): Vec3 {
        // The angle is in degrees before conversion. A direction value of 0 with offset 30 gives
        // 45, so the unit vector is about (0.707, 0, 0.707).
        val theta = Math.toRadians(dir.m_122416_() * 90.0 + offset + 15.0)
        return Vec3(cos(theta), 0.0, sin(theta))
            .m_82542_(23.0, 0.0, 23.0)
            .m_82520_(0.5, 65.0, 0.5)
    }

    private fun getSpawner(dir: Direction, offset: Double, entity: EntityType<out LivingEntity>): EntitySpawner {
        val position = getPosition(dir, offset)
        return EntitySpawner(
            GlobalVec3(position, AbyssData.levelKey),
            MobGenerator(
                EntityWithVariant(entity),
                BoundaryValidator(20, boundary)
            ),
            200,
            emptyIndexedList()
        )
    }

    override fun setup() {
        EntitySpawners.builtin {
            Direction.values()
                .filter { it.m_122434_().m_122479_() }
                .forEach { dir ->
                    val dirName = dir.m_122433_()
                    // Offsets of 0, 30 and 60 keep the three mob types apart within each
                    // direction's 90-degree sector.
                    this["abyss.leeches_$dirName"] = getSpawner(dir, 0.0, EntityLibrary.abyssalLeech.entityType.get())
                    this["abyss.guardians_$dirName"] = getSpawner(dir, 30.0, EntityLibrary.abyssalGuardian.entityType.get())
                    this["abyss.walkers_$dirName"] = getSpawner(dir, 60.0, EntityLibrary.abyssalWalker.entityType.get())
                }
        }
    }
}
