// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantments (RSMC host stand-in).
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.world.item.enchantment.Enchantment.Rarity;

/** The vanilla enchantments, registered as minecraft:<name> in vanilla order. */
public class Enchantments {
    static {
        register("protection", Rarity.COMMON, 4);
        register("fire_protection", Rarity.UNCOMMON, 4);
        register("feather_falling", Rarity.UNCOMMON, 4);
        register("blast_protection", Rarity.RARE, 4);
        register("projectile_protection", Rarity.UNCOMMON, 4);
        register("respiration", Rarity.RARE, 3);
        register("aqua_affinity", Rarity.RARE, 1);
        register("thorns", Rarity.VERY_RARE, 3);
        register("depth_strider", Rarity.RARE, 3);
        register("frost_walker", Rarity.RARE, 2);
        register("binding_curse", Rarity.VERY_RARE, 1);
        register("soul_speed", Rarity.VERY_RARE, 3);
        register("sharpness", Rarity.COMMON, 5);
        register("smite", Rarity.UNCOMMON, 5);
        register("bane_of_arthropods", Rarity.UNCOMMON, 5);
        register("knockback", Rarity.UNCOMMON, 2);
        register("fire_aspect", Rarity.RARE, 2);
        register("looting", Rarity.RARE, 3);
        register("sweeping", Rarity.RARE, 3);
        register("efficiency", Rarity.COMMON, 5);
        register("silk_touch", Rarity.VERY_RARE, 1);
    }

    /**
     * Unbreaking is the only enchantment kept in a field, whereas vanilla has a public field for
     * each.
     */
    public static final Enchantment f_44986_ = register("unbreaking", Rarity.UNCOMMON, 3);

    static {
        register("fortune", Rarity.RARE, 3);
        register("power", Rarity.COMMON, 5);
        register("punch", Rarity.RARE, 2);
        register("flame", Rarity.RARE, 1);
        register("infinity", Rarity.VERY_RARE, 1);
        register("luck_of_the_sea", Rarity.RARE, 3);
        register("lure", Rarity.RARE, 3);
        register("loyalty", Rarity.UNCOMMON, 3);
        register("impaling", Rarity.RARE, 5);
        register("riptide", Rarity.RARE, 3);
        register("channeling", Rarity.VERY_RARE, 1);
        register("multishot", Rarity.RARE, 1);
        register("quick_charge", Rarity.UNCOMMON, 3);
        register("piercing", Rarity.COMMON, 4);
        register("mending", Rarity.RARE, 1);
        register("vanishing_curse", Rarity.VERY_RARE, 1);
    }

    /**
     * Each enchantment here is a plain Enchantment that has only a rarity and a maximum level.
     * Vanilla builds each one from its own class, with an item category, equipment slots and rules
     * on which enchantments exclude each other.
     */
    private static Enchantment register(String name, Rarity rarity, int maxLevel) {
        return Registry.register(Registry.ENCHANTMENT, "minecraft:" + name, new Enchantment(rarity, maxLevel));
    }
}
