// Stand-in for Minecraft's net.minecraft.world.level.ItemLike (RSMC host stand-in).
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

/** Something that stands for an item: an Item itself, or a Block (its block item). */
public interface ItemLike {
    Item asItem();

    default Item m_5456_() { return asItem(); }
}
