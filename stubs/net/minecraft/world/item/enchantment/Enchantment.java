// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment (RSMC host stand-in).
package net.minecraft.world.item.enchantment;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

/** An enchantment kind: rarity (weight) and maximum level. */
public class Enchantment extends ForgeRegistryEntry<Enchantment> {
    private final Rarity rarity;
    private final int maxLevel;

    public Enchantment(Rarity rarity, int maxLevel) {
        this.rarity = rarity;
        this.maxLevel = maxLevel;
    }

    public Rarity getRarity() { return rarity; }

    public Rarity m_44699_() { return getRarity(); }

    public int getMaxLevel() { return maxLevel; }

    public int getMinLevel() { return 1; }

    public String getDescriptionId() {
        ResourceLocation key = getRegistryName();
        // The game also turns each '/' in the path into '.'.
        return key == null ? "enchantment.unregistered" : "enchantment." + key.m_135827_() + "." + key.m_135815_();
    }

    /** "Name Level", e.g. Unbreaking III. */
    public Component getFullname(int level) {
        TranslatableComponent name = new TranslatableComponent(getDescriptionId());
        // Unlike the game, a getMaxLevel() override is not seen here and the name gets no grey or
        // red style.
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
