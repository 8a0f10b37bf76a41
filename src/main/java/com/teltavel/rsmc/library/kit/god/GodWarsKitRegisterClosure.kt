/*
 * Registers one god's God Wars items as the properties initialize, in declaration order: five
 * armour pieces, hilt, godsword, the key fragment when asked for, then the key. Registry names
 * join the god's name and a suffix, so name x gives x_helmet, x_godsword and x_key. The armour
 * uses the props passed to the constructor, while the other items build their props from item
 * groups.
 */
package com.teltavel.rsmc.library.kit.god

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.item.ItemUndecoratableArmor
import com.teltavel.rsmc.item.equipment.UndecoratedEquipmentRenderer
import com.teltavel.rsmc.item.model.armor.godwars.GodWarsArmorModels
import com.teltavel.rsmc.item.requiredResources
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.tint
import net.minecraft.client.model.HumanoidModel
import net.minecraft.world.item.Item
import net.minecraftforge.registries.RegistryObject

/** Registers the items of a god's God Wars kit: five armour pieces, the hilt and godsword, the key (and its fragment). */
internal class GodWarsKitRegisterClosure(
    private val name: String,
    hasKeyFragment: Boolean,
    private val props: Item.Properties,
    private val kit: GodWarsKit,
    private val colors: Pair<Int, Int>
) {
    /**
     * armor reads name and kit, which are constructor properties and so are set before these
     * initializers run.
     */
    val head = armor("helmet", RSMCEquipmentSlot.HEAD) { it.head }
    val body = armor("body", RSMCEquipmentSlot.CHEST) { it.body }
    val legs = armor("legs", RSMCEquipmentSlot.LEGS) { it.legs }
    val boots = armor("boots", RSMCEquipmentSlot.FEET) { it.boots }
    val gloves = armor("gloves", RSMCEquipmentSlot.GLOVES) { it.gloves }

    val hilt: RegistryObject<Item> = ItemLibrary.item("${name}_hilt") {
        Item(ItemGroups.meleeWeapons.props.m_41487_(1)).tint(colors.first, colors.second)
    }
    val sword: RegistryObject<ItemMeleeWeapon> = ItemLibrary.item("${name}_godsword") {
        // Tinted with white first, then both kit colours, so it takes three tints where the hilt
        // takes two.
        ItemMeleeWeapon(ItemGroups.meleeWeapons.props.m_41503_(10000).setNoRepair()).tint(0xFFFFFF, colors.first, colors.second)
    }
    /**
     * Null when hasKeyFragment is false, and in that case no fragment item is registered at all.
     */
    val keyFragment: RegistryObject<Item>? = if (hasKeyFragment) {
        ItemLibrary.item("${name}_key_fragment") { Item(ItemGroups.special.props).tint(colors.first) }
    } else null
    val key: RegistryObject<Item> = ItemLibrary.item("${name}_key") {
        Item(ItemGroups.special.props.m_41487_(1)).tint(colors.first, colors.second)
    }

    /**
     * kit.getArmorModels() is called inside the renderer's lambda, so the models are fetched only
     * when the renderer asks for them, not at registration. The texture path under godwars/
     * repeats the item's own registry name.
     */
    private fun armor(type: String, slot: RSMCEquipmentSlot, model: (GodWarsArmorModels) -> HumanoidModel<*>): RegistryObject<ItemUndecoratableArmor> =
        ItemLibrary.item("${name}_$type") {
            ItemUndecoratableArmor(props, slot, UndecoratedEquipmentRenderer("godwars/${name}_$type") { model(kit.getArmorModels()) })
                .apply { requiredResources = 4 }
        }
}
