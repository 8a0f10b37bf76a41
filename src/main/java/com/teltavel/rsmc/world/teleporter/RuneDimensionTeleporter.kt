package com.teltavel.rsmc.world.teleporter

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.world.RecallLocation
import com.teltavel.rsmc.world.runecrafting.generate.AltarGenerator
import java.util.function.Function
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.portal.PortalInfo
import net.minecraft.world.phys.Vec3
import net.minecraftforge.common.util.ITeleporter

/**
 * Takes an entity into an altar level, next to the altar of the [generator]; a living entity remembers where it
 * came from, so that the altar's return portal takes it back there.
 */
class RuneDimensionTeleporter(private val generator: AltarGenerator) : ITeleporter {

    override fun placeEntity(
        entity: Entity,
        currentWorld: ServerLevel,
        destWorld: ServerLevel,
        yaw: Float,
        repositionEntity: Function<Boolean, Entity>
    ): Entity {
        (entity as? LivingEntity)?.rsmc?.recalls?.set(
            destWorld.dimension().location(),
            RecallLocation(currentWorld.dimension(), entity.blockPosition())
        )
        return repositionEntity.apply(false)
    }

    override fun getPortalInfo(entity: Entity, destination: ServerLevel, function: Function<ServerLevel, PortalInfo>): PortalInfo {
        val arrival = generator.arrival
        return PortalInfo(Vec3(arrival.x + 0.5, arrival.y.toDouble(), arrival.z + 0.5), Vec3.ZERO, entity.yRot, entity.xRot)
    }
}
