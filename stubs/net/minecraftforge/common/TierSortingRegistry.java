// Stand-in for Forge's net.minecraftforge.common.TierSortingRegistry (RSMC host stand-in).
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;

/** Named tool tiers in order, weakest first; a tier is placed after the named tiers it must follow. */
public class TierSortingRegistry {
    private static final Map<ResourceLocation, Tier> TIERS = new LinkedHashMap<>();
    private static final List<ResourceLocation> SORTED = new ArrayList<>();

    /** @param after tiers (or their names) this one is stronger than; @param before tiers it is weaker than */
    public static synchronized Tier registerTier(Tier tier, ResourceLocation name, List<Object> after, List<Object> before) {
        if (TIERS.containsKey(name)) throw new IllegalStateException("Duplicate tier name " + name);
        TIERS.put(name, tier);
        int index = SORTED.size();
        for (Object b : before) {
            int i = SORTED.indexOf(nameOf(b));
            if (i >= 0) index = Math.min(index, i);
        }
        for (Object a : after) {
            int i = SORTED.indexOf(nameOf(a));
            if (i >= index) index = i + 1;
        }
        SORTED.add(Math.min(index, SORTED.size()), name);
        return tier;
    }

    private static ResourceLocation nameOf(Object o) {
        if (o instanceof ResourceLocation rl) return rl;
        if (o instanceof String s) return new ResourceLocation(s);
        if (o instanceof Tier t) return getName(t);
        return null;
    }

    public static synchronized ResourceLocation getName(Tier tier) {
        for (Map.Entry<ResourceLocation, Tier> e : TIERS.entrySet()) if (e.getValue() == tier) return e.getKey();
        return null;
    }

    public static synchronized Tier byName(ResourceLocation name) {
        return TIERS.get(name);
    }

    public static synchronized List<Tier> getSortedTiers() {
        return SORTED.stream().map(TIERS::get).toList();
    }
}
