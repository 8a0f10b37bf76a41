// Stand-in for Minecraft's net.minecraft.world.item.ArmorItem (RSMC host stand-in).
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

/** A piece of armor of a material, worn in one slot; durability and defense come from the material. */
public class ArmorItem extends Item {
    private final ArmorMaterial material;
    private final EquipmentSlot slot;
    private final int defense;
    private final float toughness;

    public ArmorItem(ArmorMaterial material, EquipmentSlot slot, Properties properties) {
        super(properties.m_41499_(material.m_7366_(slot)));
        this.material = material;
        this.slot = slot;
        this.defense = material.m_7365_(slot);
        this.toughness = material.m_6651_();
    }

    public ArmorMaterial getMaterial() { return material; }

    public ArmorMaterial m_40401_() { return getMaterial(); }

    public EquipmentSlot getSlot() { return slot; }

    public EquipmentSlot m_40402_() { return getSlot(); }

    public int getDefense() { return defense; }

    public float getToughness() { return toughness; }

    @Override
    public EquipmentSlot getEquipmentSlot(ItemStack stack) { return slot; }
}
