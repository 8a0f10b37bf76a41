// Stand-in for Minecraft's net.minecraft.tags.ItemTags (RSMC host stand-in).
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    private ItemTags() {}

    public static TagKey<Item> create(ResourceLocation name) { return TagKey.create(Registry.ITEM_REGISTRY, name); }
}
