// Stand-in for Minecraft's net.minecraft.stats.Stats (RSMC host stand-in).
package net.minecraft.stats;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;

public class Stats {
    public static final StatType<Item> ITEM_USED = new StatType<>(Registry.ITEM, "minecraft:used");
    public static final StatType<Item> f_12982_ = ITEM_USED;
}
