// Stand-in for Forge's net.minecraftforge.network.IContainerFactory (RSMC host stand-in).
package net.minecraftforge.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** Makes a menu of a MenuType on the client, from the extra data the server wrote when opening it. */
@FunctionalInterface
public interface IContainerFactory<T extends AbstractContainerMenu> {
    T create(int windowId, Inventory inv, FriendlyByteBuf data);

    default T create(int windowId, Inventory inv) {
        return create(windowId, inv, null);
    }
}
