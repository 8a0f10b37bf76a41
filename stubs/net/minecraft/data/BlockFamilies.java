// Stand-in for Minecraft's net.minecraft.data.BlockFamilies (RSMC host stand-in).
package net.minecraft.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

/**
 * The block families the mod names. The mod's code does not tell their blocks, so each family has a base block
 * of its own (registered under minecraft:<field name>) and no variants.
 */
public class BlockFamilies {
    private static final List<BlockFamily> FAMILIES = new ArrayList<>();

    public static final BlockFamily f_175876_ = family("f_175876_");
    public static final BlockFamily f_175877_ = family("f_175877_");
    public static final BlockFamily f_175884_ = family("f_175884_");
    public static final BlockFamily f_175885_ = family("f_175885_");
    public static final BlockFamily f_175886_ = family("f_175886_");
    public static final BlockFamily f_175887_ = family("f_175887_");
    public static final BlockFamily f_175897_ = family("f_175897_");
    public static final BlockFamily f_175919_ = family("f_175919_");
    public static final BlockFamily f_175920_ = family("f_175920_");

    private static BlockFamily family(String name) {
        Block base = new Block(BlockBehaviour.Properties.of(Material.STONE).strength(1.5F, 6.0F));
        Registry.register(Registry.BLOCK, "minecraft:" + name, base);
        return family(base, Map.of());
    }

    /** Adds a family (host use, e.g. for the vanilla wood families). */
    public static BlockFamily family(Block base, Map<BlockFamily.Variant, Block> variants) {
        BlockFamily family = new BlockFamily(base, variants);
        FAMILIES.add(family);
        return family;
    }

    /** All families. */
    public static Stream<BlockFamily> m_175934_() { return FAMILIES.stream(); }
}
