// Stand-in for Minecraft's net.minecraft.world.Container (RSMC host stand-in).
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Numbered slots of item stacks. */
public interface Container {
    int getContainerSize();

    boolean isEmpty();

    ItemStack getItem(int slot);

    default ItemStack m_8020_(int slot) { return getItem(slot); }

    /** Takes up to that many from the slot. */
    ItemStack removeItem(int slot, int amount);

    /** Takes the whole slot. */
    ItemStack removeItemNoUpdate(int slot);

    void setItem(int slot, ItemStack stack);

    default void m_6836_(int slot, ItemStack stack) { setItem(slot, stack); }

    default int getMaxStackSize() { return 64; }

    /** How many of that item all the slots hold. */
    default int countItem(Item item) {
        int count = 0;
        for (int slot = 0; slot < getContainerSize(); slot++) {
            if (getItem(slot).is(item)) count += getItem(slot).getCount();
        }
        return count;
    }

    void setChanged();

    boolean stillValid(Player player);

    void clearContent();

}
