// Stand-in for Minecraft's net.minecraft.world.item.Tiers (RSMC host stand-in).
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Blocks;

/** The vanilla tool materials. */
public enum Tiers implements Tier {
    /**
     * WOOD and STONE are repaired only with the one block named here, whereas vanilla uses item
     * tags for them.
     */
    WOOD(0, 59, 2.0f, 0.0f, 15, () -> Ingredient.of(Blocks.f_50705_)),
    STONE(1, 131, 4.0f, 1.0f, 5, () -> Ingredient.of(Blocks.f_50652_)),
    IRON(2, 250, 6.0f, 2.0f, 14, () -> Ingredient.of(Items.f_42416_)),
    DIAMOND(3, 1561, 8.0f, 3.0f, 10, () -> Ingredient.of(Items.f_42415_)),
    GOLD(0, 32, 12.0f, 0.0f, 22, () -> Ingredient.of(Items.f_42417_)),
    NETHERITE(4, 2031, 9.0f, 4.0f, 15, () -> Ingredient.of(Items.f_42418_));

    private final int level;
    private final int uses;
    private final float speed;
    private final float damage;
    private final int enchantmentValue;
    private final Supplier<Ingredient> repairIngredient;

    Tiers(int level, int uses, float speed, float damage, int enchantmentValue, Supplier<Ingredient> repairIngredient) {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantmentValue = enchantmentValue;
        this.repairIngredient = repairIngredient;
    }

    @Override public int m_6609_() { return uses; }
    @Override public float m_6624_() { return speed; }
    @Override public float m_6631_() { return damage; }
    @Override public int m_6604_() { return level; }
    @Override public int m_6601_() { return enchantmentValue; }
    /**
     * A new Ingredient is built on each call, whereas vanilla caches one per tier.
     */
    @Override public Ingredient m_6282_() { return repairIngredient.get(); }
}
