/*
 * Registers the third-age melee, ranged and magic item kits by handing each name, creative tab and
 * item factory to the inherited item call. Each entry is a delegated property in a nested object,
 * read through the imported getValue extension on its RegistryObject. Because Kotlin nested
 * objects are initialized only on first access, the init block forces all three to load.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemUndecoratableArmor
import com.teltavel.rsmc.item.equipment.UndecoratedEquipmentRenderer
import com.teltavel.rsmc.item.model.armor.ArmorModels
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.item.Item.Properties
import net.minecraftforge.registries.RegistryObject

@Suppress("unused", "WeakerAccess")
object ThirdAgeItems : ItemOrganizer() {

    /**
     * Without these references no Melee, Ranged or Magic property would be initialized, so item
     * would not be called for them until other code read one. The item calls run in this order, by
     * declaration within each object.
     */
    init {
        // Touch the nested objects so their items get registered.
        Melee
        Ranged
        Magic
    }

    /**
     * The factory gets the item Properties and must return the built item; it and the tab are
     * bundled into one closure object, which is what item receives.
     */
    private fun <T : Item> thirdAgeItem(
        name: String, tab: CreativeModeTab, supplier: (Properties) -> T
    ): RegistryObject<T> = item(name, ThirdAgeItemsThirdAgeItemClosure(supplier, tab))

    object Melee {
        // Armor pieces go to the melee armor tab and only the sword to the melee weapons tab;
        // Ranged splits its bow the same way.
        val platelegs by thirdAgeItem("third_age_platelegs", ItemGroups.meleeArmor, ThirdAgeItemsMeleePlatelegsClosure2)
        val plateskirt by thirdAgeItem("third_age_plateskirt", ItemGroups.meleeArmor, ThirdAgeItemsMeleePlateskirtClosure2)
        val chestplate by thirdAgeItem("third_age_chestplate", ItemGroups.meleeArmor, ThirdAgeItemsMeleeChestplateClosure2)
        val helmet by thirdAgeItem("third_age_helmet", ItemGroups.meleeArmor, ThirdAgeItemsMeleeHelmetClosure2)
        val gauntlets by thirdAgeItem("third_age_gauntlets", ItemGroups.meleeArmor, ThirdAgeItemsMeleeGauntletsClosure2)
        val shield by thirdAgeItem("third_age_shield", ItemGroups.meleeArmor, ThirdAgeItemsMeleeShieldClosure2)
        val sword by thirdAgeItem("third_age_sword", ItemGroups.meleeWeapons, ThirdAgeItemsMeleeSwordClosure2)
    }

    object Ranged {
        val leggings by thirdAgeItem("third_age_leggings", ItemGroups.rangedArmor, ThirdAgeItemsRangedLeggingsClosure2)
        val body by thirdAgeItem("third_age_body", ItemGroups.rangedArmor, ThirdAgeItemsRangedBodyClosure2)
        val coif by thirdAgeItem("third_age_coif", ItemGroups.rangedArmor, ThirdAgeItemsRangedCoifClosure2)
        val vambrace by thirdAgeItem("third_age_vambrace", ItemGroups.rangedArmor, ThirdAgeItemsRangedVambraceClosure2)
        val bow by thirdAgeItem("third_age_bow", ItemGroups.rangedWeapons, ThirdAgeItemsRangedBowClosure2)
    }

    object Magic {
        /**
         * `it` is the Properties given to the factory, and the model is passed as a lambda, so
         * ArmorModels.Generic.legs is read only when that lambda is invoked.
         */
        val robeBottom by thirdAgeItem("third_age_robe_bottom", ItemGroups.magicArmor) {
            ItemUndecoratableArmor(
                it, RSMCEquipmentSlot.LEGS,
                UndecoratedEquipmentRenderer("third_age/magic_legs") { ArmorModels.Generic.legs }
            )
        }
        val robeTop by thirdAgeItem("third_age_robe_top", ItemGroups.magicArmor, ThirdAgeItemsMagicRobeTopClosure2)
        val mageHood by thirdAgeItem("third_age_hood", ItemGroups.magicArmor) {
            ItemUndecoratableArmor(
                it, RSMCEquipmentSlot.HEAD,
                UndecoratedEquipmentRenderer("third_age/magic_main") { ArmorModels.Generic.head }
            )
        }
        val gloves by thirdAgeItem("third_age_gloves", ItemGroups.magicArmor) {
            ItemUndecoratableArmor(
                it, RSMCEquipmentSlot.GLOVES,
                UndecoratedEquipmentRenderer("third_age/magic_gloves") { ArmorModels.Generic.gloves }
            )
        }
        /**
         * Only the wand goes to the magic weapons tab; the other Magic items use the magic armor
         * tab.
         */
        val wand by thirdAgeItem("third_age_wand", ItemGroups.magicWeapons, ThirdAgeItemsMagicWandClosure2)
    }
}
