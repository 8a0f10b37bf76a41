// Stand-in for Minecraft's net.minecraft.tags.BlockTags (RSMC host stand-in).
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    /**
     * The tag is named after the field itself, unlike Minecraft's vanilla tag names.
     */
    public static final TagKey<Block> f_13035_ = bind("f_13035_");
    public static final TagKey<Block> f_13106_ = bind("f_13106_");

    private BlockTags() {}

    private static TagKey<Block> bind(String name) { return create(new ResourceLocation(name)); }

    public static TagKey<Block> create(ResourceLocation name) { return TagKey.create(Registry.BLOCK_REGISTRY, name); }
}
