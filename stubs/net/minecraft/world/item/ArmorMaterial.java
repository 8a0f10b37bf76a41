// Stand-in for Minecraft's net.minecraft.world.item.ArmorMaterial (RSMC host stand-in).
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.crafting.Ingredient;

/** An armor material: durability and defense per slot, enchantability, repair item, name. */
public interface ArmorMaterial {
    int m_7366_(EquipmentSlot slot);

    int m_7365_(EquipmentSlot slot);

    int m_6646_();

    Ingredient m_6230_();

    String m_6082_();

    float m_6651_();

    float m_6649_();
}
