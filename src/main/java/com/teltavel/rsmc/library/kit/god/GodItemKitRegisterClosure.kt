/*
 * Constructing this class registers a god's items as its properties initialize, in declaration
 * order: page, book, blessing, then the God Wars kit. Each registry name joins the god's name with
 * a suffix, and the kit's colour pair tints every item.
 */
package com.teltavel.rsmc.library.kit.god

import com.teltavel.rsmc.item.ItemUndecoratableArmor
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.equipment.EmptyEquipmentRenderer
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.tint
import net.minecraft.world.item.Item
import net.minecraftforge.registries.RegistryObject

/** Registers a god's items: the book pages, the book (held in the shield hand), the blessing, and the God Wars kit when it has one. */
internal class GodItemKitRegisterClosure(name: String, godWarsData: GodWarsKit.Data?, kit: GodItemKit) {
    /**
     * The page takes only the first colour, while the book and blessing take both colours.
     */
    val page: RegistryObject<Item> = ItemLibrary.item("${name}_page") {
        Item(ItemGroups.magic.props).tint(kit.colors.first)
    }
    val book: RegistryObject<ItemUndecoratableArmor> = ItemLibrary.item("${name}_book") {
        ItemUndecoratableArmor(ItemGroups.magicArmor.props.m_41487_(1), RSMCEquipmentSlot.SHIELD, EmptyEquipmentRenderer)
            .tint(kit.colors.first, kit.colors.second)
    }
    /**
     * Built like the book, but worn in the ammo slot instead of the shield slot.
     */
    val blessing: RegistryObject<ItemUndecoratableArmor> = ItemLibrary.item("${name}_blessing") {
        ItemUndecoratableArmor(ItemGroups.magicArmor.props.m_41487_(1), RSMCEquipmentSlot.AMMO, EmptyEquipmentRenderer)
            .tint(kit.colors.first, kit.colors.second)
    }
    /**
     * Null when no God Wars data is given; otherwise makeKit builds the kit from the same name and
     * colours.
     */
    val godWars: GodWarsKit? = godWarsData?.makeKit(name, kit.colors)
}
