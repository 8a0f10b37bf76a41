// Stand-in for Minecraft's net.minecraft.world.item.Tier (RSMC host stand-in).
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

/** A tool material: durability, mining speed and level, damage bonus, enchantability, repair item. */
public interface Tier {
    /** Durability. */
    int m_6609_();

    /** Mining speed. */
    float m_6624_();

    float m_6631_();

    /** Harvest level. */
    int m_6604_();

    int m_6601_();

    Ingredient m_6282_();
}
