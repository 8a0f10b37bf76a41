// Stand-in for Minecraft's net.minecraft.world.inventory.ClickType (RSMC host stand-in).
package net.minecraft.world.inventory;

/** How a menu slot was clicked. */
public enum ClickType {
    PICKUP,
    QUICK_MOVE,
    SWAP,
    CLONE,
    THROW,
    QUICK_CRAFT,
    PICKUP_ALL
}
