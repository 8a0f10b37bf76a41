// Stand-in for Minecraft's net.minecraft.world.MenuProvider (RSMC host stand-in).
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** Something that opens a menu: its title and the menu made for a player (null: no menu). */
public interface MenuProvider {
    Component getDisplayName();

    default AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) { return null; }

    default AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
        return createMenu(containerId, inventory, player);
    }
}
