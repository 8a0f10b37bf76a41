// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.BuiltInLootTables (RSMC host stand-in).
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

/** Names of built-in loot tables. */
public final class BuiltInLootTables {
    /** The table that drops nothing. */
    public static final ResourceLocation EMPTY = new ResourceLocation("empty");
    public static final ResourceLocation f_78712_ = EMPTY;

    private BuiltInLootTables() {}
}
