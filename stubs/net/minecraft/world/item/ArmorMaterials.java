// Stand-in for Minecraft's net.minecraft.world.item.ArmorMaterials (RSMC host stand-in).
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.crafting.Ingredient;

/** The vanilla armor materials. */
public enum ArmorMaterials implements ArmorMaterial {
    /**
     * Entries carry no equip sound, unlike Minecraft's.
     */
    LEATHER("leather", 5, new int[]{1, 2, 3, 1}, 15, 0.0f, 0.0f, () -> Ingredient.of(Items.f_42454_)),
    CHAIN("chainmail", 15, new int[]{1, 4, 5, 2}, 12, 0.0f, 0.0f, () -> Ingredient.of(Items.f_42416_)),
    IRON("iron", 15, new int[]{2, 5, 6, 2}, 9, 0.0f, 0.0f, () -> Ingredient.of(Items.f_42416_)),
    GOLD("gold", 7, new int[]{1, 3, 5, 2}, 25, 0.0f, 0.0f, () -> Ingredient.of(Items.f_42417_)),
    DIAMOND("diamond", 33, new int[]{3, 6, 8, 3}, 10, 2.0f, 0.0f, () -> Ingredient.of(Items.f_42415_)),
    TURTLE("turtle", 25, new int[]{2, 5, 6, 2}, 9, 0.0f, 0.0f, () -> Ingredient.of(Items.f_42355_)),
    NETHERITE("netherite", 37, new int[]{3, 6, 8, 3}, 15, 3.0f, 0.1f, () -> Ingredient.of(Items.f_42418_));

    /** Base durability of feet, legs, chest, head. */
    private static final int[] HEALTH_PER_SLOT = {13, 15, 16, 11};

    private final String name;
    private final int durabilityMultiplier;
    private final int[] slotProtections;
    private final int enchantmentValue;
    private final float toughness;
    private final float knockbackResistance;
    private final Supplier<Ingredient> repairIngredient;

    ArmorMaterials(String name, int durabilityMultiplier, int[] slotProtections, int enchantmentValue, float toughness, float knockbackResistance, Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.slotProtections = slotProtections;
        this.enchantmentValue = enchantmentValue;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    /** 0..3 for feet, legs, chest, head. */
    static int armorIndex(EquipmentSlot slot) {
        return switch (slot) {
            case FEET -> 0;
            case LEGS -> 1;
            case CHEST -> 2;
            case HEAD -> 3;
            // A hand slot throws here, unlike Minecraft, which indexes by the slot's own index, so
            // MAINHAND and OFFHAND read the feet and legs values.
            default -> throw new IllegalArgumentException("Not an armor slot: " + slot);
        };
    }

    @Override public int m_7366_(EquipmentSlot slot) { return HEALTH_PER_SLOT[armorIndex(slot)] * durabilityMultiplier; }
    @Override public int m_7365_(EquipmentSlot slot) { return slotProtections[armorIndex(slot)]; }
    @Override public int m_6646_() { return enchantmentValue; }
    @Override public Ingredient m_6230_() { return repairIngredient.get(); }
    @Override public String m_6082_() { return name; }
    @Override public float m_6651_() { return toughness; }
    @Override public float m_6649_() { return knockbackResistance; }
}
