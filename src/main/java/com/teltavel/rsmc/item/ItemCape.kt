/*
 * Defines a cape item drawn from three texture layers whose paths come from one texture name. For
 * example, "red" gives textures/models/armor/red_base.png, red_trim.png and red_crest.png. The
 * base layer uses an indexed colour at index 0; trim and crest use decoration colours at 1 and 2.
 * Saved tags are passed through decoration-tag migration, and book enchanting is refused.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.equipment.layer.DecorationColorLayer
import com.teltavel.rsmc.item.equipment.layer.IndexedColorLayer
import com.teltavel.rsmc.util.rsmcRL
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class ItemCape(
    properties: Properties,
    private val base: Item?,
    texture: String,
) :
    Item(properties),
    CapeProvider,
    DecoratableItem {
    /**
     * May return null when the cape was built without a base item.
     */
    override fun getBaseItem(stack: ItemStack) = base

    /**
     * Runs migrateDecorationTags on each stack tag this hook receives, so older decoration data is
     * converted before use.
     */
    override fun m_142312_(tag: CompoundTag) {
        migrateDecorationTags(tag)
    }

    override val layers = listOf(
        IndexedColorLayer(rsmcRL("textures/models/armor/${texture}_base.png"), 0),
        DecorationColorLayer(rsmcRL("textures/models/armor/${texture}_trim.png"), 1),
        DecorationColorLayer(rsmcRL("textures/models/armor/${texture}_crest.png"), 2),
    )

    override fun isBookEnchantable(stack: ItemStack, book: ItemStack) = false
}
