/*
 * Sends an entity to another level and puts it at a fixed block position given when the teleporter
 * is built, with no portal involved. Forge asks getPortalInfo for the arrival point and then calls
 * placeEntity, which lets the game move the entity there.
 */
package com.teltavel.rsmc.world.teleporter

import com.teltavel.rsmc.toVec3
import java.util.function.Function
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.Entity
import net.minecraft.world.level.portal.PortalInfo
import net.minecraft.world.phys.Vec3
import net.minecraftforge.common.util.ITeleporter

class BlockPosTeleporter(private val blockPos: BlockPos) : ITeleporter {

  override fun placeEntity(
    entity: Entity,
    currentWorld: ServerLevel,
    destWorld: ServerLevel,
    yaw: Float,
    repositionEntity: Function<Boolean, Entity>
  ): Entity {
    // Passing false to the reposition callback means no portal is placed or searched for. The
    // entity lands directly at the point from getPortalInfo.
    return repositionEntity.apply(false)
  }

  override fun getPortalInfo(
    entity: Entity,
    destination: ServerLevel,
    function: Function<ServerLevel, PortalInfo>
  ): PortalInfo {
    // The stored block position becomes the arrival Vec3. The remaining arguments are taken from
    // the entity itself.
    return PortalInfo(blockPos.toVec3(), Vec3.f_82478_, entity.m_146908_(), entity.m_146909_())
  }
}
