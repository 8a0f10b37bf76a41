// Stand-in for Minecraft's net.minecraft.data.BlockFamily (RSMC host stand-in).
package net.minecraft.data;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;

/** A base block and its variants (slab, stairs, wall...). */
public class BlockFamily {
    public enum Variant {
        BUTTON, CHISELED, CRACKED, CUT, DOOR, FENCE, FENCE_GATE, SIGN, SLAB, STAIRS, PRESSURE_PLATE, POLISHED, TRAPDOOR, WALL
    }

    private final Block baseBlock;
    private final Map<Variant, Block> variants;

    public BlockFamily(Block baseBlock, Map<Variant, Block> variants) {
        this.baseBlock = baseBlock;
        this.variants = variants.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(new EnumMap<>(variants));
    }

    public Block m_175951_() { return baseBlock; }

    /** The variants of the family, by kind. */
    public Map<Variant, Block> getVariants() { return variants; }

    /** The block of that variant, or null when the family has none. */
    public Block get(Variant variant) { return variants.get(variant); }
}
