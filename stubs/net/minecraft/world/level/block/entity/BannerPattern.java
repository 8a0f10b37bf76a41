// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BannerPattern (RSMC host stand-in).
package net.minecraft.world.level.block.entity;

import java.util.ArrayList;
import java.util.List;

/** A banner pattern: its name, texture file name and the short hash stored in banner NBT. Patterns are added with {@link #create}. */
public final class BannerPattern {
    private static final List<BannerPattern> PATTERNS = new ArrayList<>();

    private final String name;
    private final String filename;
    private final String hashname;
    private final boolean hasPatternItem;

    private BannerPattern(String name, String filename, String hashname, boolean hasPatternItem) {
        this.name = name;
        this.filename = filename;
        this.hashname = hashname;
        this.hasPatternItem = hasPatternItem;
    }

    /** Adds a new pattern (Forge's way of extending the pattern list). */
    public static BannerPattern create(String enumName, String fileName, String hashName, boolean hasPatternItem) {
        BannerPattern pattern = new BannerPattern(enumName, fileName, hashName, hasPatternItem);
        PATTERNS.add(pattern);
        return pattern;
    }

    /** The pattern with this hash, or null. */
    public static BannerPattern byHash(String hash) {
        for (BannerPattern p : PATTERNS) if (p.hashname.equals(hash)) return p;
        return null;
    }

    public String getFilename() { return filename; }

    public String getHashname() { return hashname; }
}
