// Stand-in for Forge's net.minecraftforge.event.entity.player.EntityItemPickupEvent (RSMC host stand-in).
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Cancelable;

/** Posted when a player touches an item it may pick up; cancelling leaves the item lying. */
@Cancelable
public class EntityItemPickupEvent extends PlayerEvent {
    /**
     * Forge also gives this event a result; this stub has none.
     */
    private final ItemEntity item;

    public EntityItemPickupEvent(Player player, ItemEntity item) {
        super(player);
        this.item = item;
    }

    public ItemEntity getItem() {
        return item;
    }
}
