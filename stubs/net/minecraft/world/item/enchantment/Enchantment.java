// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment (RSMC host stand-in).
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

/** An enchantment kind: rarity (weight) and maximum level; numbered in order of making. */
public class Enchantment extends ForgeRegistryEntry<Enchantment> {
    private static final List<Enchantment> BY_ID = new ArrayList<>();

    private final Rarity rarity;
    private final int maxLevel;

    public Enchantment(Rarity rarity, int maxLevel) {
        this.rarity = rarity;
        this.maxLevel = maxLevel;
        synchronized (BY_ID) {
            BY_ID.add(this);
        }
    }

    /** The enchantment of that number, or null. */
    public static Enchantment byId(int id) {
        Registry.ENCHANTMENT.iterator(); // loads the vanilla enchantments first
        synchronized (BY_ID) {
            return id >= 0 && id < BY_ID.size() ? BY_ID.get(id) : null;
        }
    }

    public static Enchantment m_44697_(int id) { return byId(id); }

    /** The number of that enchantment, -1 if unknown. */
    public static int getId(Enchantment enchantment) {
        Registry.ENCHANTMENT.iterator();
        synchronized (BY_ID) {
            return BY_ID.indexOf(enchantment);
        }
    }

    public Rarity getRarity() { return rarity; }

    public Rarity m_44699_() { return getRarity(); }

    public int getMaxLevel() { return maxLevel; }

    public int getMinLevel() { return 1; }

    public String getDescriptionId() {
        ResourceLocation key = getRegistryName();
        return key == null ? "enchantment.unregistered" : "enchantment." + key.m_135827_() + "." + key.m_135815_();
    }

    /** "Name Level", e.g. Unbreaking III. */
    public Component getFullname(int level) {
        TranslatableComponent name = new TranslatableComponent(getDescriptionId());
        if (level != 1 || maxLevel != 1) {
            name.append(" ");
            name.append(new TranslatableComponent("enchantment.level." + level));
        }
        return name;
    }

    public enum Rarity {
        COMMON(10),
        UNCOMMON(5),
        RARE(2),
        VERY_RARE(1);

        private final int weight;

        Rarity(int weight) { this.weight = weight; }

        public int getWeight() { return weight; }

        public int m_44716_() { return getWeight(); }
    }
}
