// Stand-in for Forge's net.minecraftforge.common.util.ITeleporter (RSMC host stand-in).
package net.minecraftforge.common.util;

import java.util.function.Function;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.portal.PortalInfo;

/** Decides where an entity changing dimension arrives (Entity.changeDimension(level, teleporter)). */
public interface ITeleporter {
    /** Places the entity in destWorld; repositionEntity.apply(spawnPortal) moves it to the portal info position. */
    default Entity placeEntity(Entity entity, ServerLevel currentWorld, ServerLevel destWorld, float yaw, Function<Boolean, Entity> repositionEntity) {
        return repositionEntity.apply(true);
    }

    /** Where and how the entity arrives; defaultPortalInfo gives vanilla's answer. */
    default PortalInfo getPortalInfo(Entity entity, ServerLevel destWorld, Function<ServerLevel, PortalInfo> defaultPortalInfo) {
        return defaultPortalInfo.apply(destWorld);
    }
}
