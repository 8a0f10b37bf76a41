// Stand-in for Forge's net.minecraftforge.network.PlayMessages (RSMC host stand-in).
package net.minecraftforge.network;

import net.minecraft.world.entity.Entity;

public class PlayMessages {
    /** The spawn message of an entity, given to an EntityType's custom client factory. */
    public static class SpawnEntity {
        private final Entity entity;

        public SpawnEntity(Entity entity) {
            this.entity = entity;
        }

        public Entity getEntity() {
            return entity;
        }
    }
}
