// Stand-in for Forge's net.minecraftforge.event.entity.EntityJoinWorldEvent (RSMC host stand-in).
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;

/** Posted when an entity is added to a level; cancelling keeps it out. */
@Cancelable
public class EntityJoinWorldEvent extends EntityEvent {
    private final Level world;

    public EntityJoinWorldEvent(Entity entity, Level world) {
        super(entity);
        this.world = world;
    }

    public Level getWorld() {
        return world;
    }
}
