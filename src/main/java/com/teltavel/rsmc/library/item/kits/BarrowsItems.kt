/*
 * Defines the barrows content as a KitSystem named "barrows": six named kits, a bolt-rack ammo
 * item, an ancient bar, a blood medallion and a tool set. Each kit goes through the private kit
 * helper, which pairs a weapon factory with an armor-model selector and registers the result.
 * Standalone items are declared through ItemLibrary.item delegates with a creation block. The bolt
 * rack and the tool set also register built-in equipment details as they are built.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.item.ItemAmmo
import com.teltavel.rsmc.item.ItemBloodMedallion
import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.item.ItemStaffBasic
import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.item.model.armor.ArmorModels
import com.teltavel.rsmc.item.model.armor.BarrowsArmorModels
import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.item.colors.ToolColor3D
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.library.kit.BarrowsToolConstructors
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.library.kit.ToolSet
import com.teltavel.rsmc.library.tier.RSMCTier
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.util.rsmcRL
import net.minecraft.world.item.Item

object BarrowsItems : KitSystem<BarrowsItemKit>("barrows") {

    /**
     * This is declared ahead of tools because object properties initialize top to bottom; if it
     * were moved below tools, ToolSet would receive an uninitialized value. Only tools uses this
     * chain, while the other items take their props straight from the group.
     */
    private val barrowsProps = ItemGroups.barrowsItems.props.m_41503_(50000).setNoRepair()

    /**
     * ahrim and dharok pass a constructor reference as the weapon factory and a lambda that picks
     * their entry from ArmorModels.Barrows. The remaining kits pass prebuilt closure objects for
     * both arguments.
     */
    val ahrim = kit("ahrim", ::ItemStaffBasic) { model -> model.ahrim }

    val dharok = kit("dharok", ::ItemMeleeWeapon) { model -> model.dharok }

    val guthan = kit("guthan", BarrowsItemsGuthanClosure, BarrowsItemsGuthanClosure2)

    val karil = kit("karil", BarrowsItemsKarilClosure, BarrowsItemsKarilClosure2)

    val torag = kit("torag", BarrowsItemsToragClosure, BarrowsItemsToragClosure2)

    val verac = kit("verac", BarrowsItemsVeracClosure, BarrowsItemsVeracClosure2)

    val boltRack: ItemAmmo by ItemLibrary.item("item_barrows_bolt_rack") {
        pile(ItemGroups.barrowsItems) {
            ItemAmmo(ItemGroups.barrowsItems.props, ProjectileType.BOLT_RACK, Colors.Metal.barrows).also { bolt ->
                // Register the bolt rack's built-in equipment requirements and bonuses
                EquipmentDetails.builtin {
                    bolt(CombatType.RANGED, category = "guide.category.barrows") {
                        skills { plusAssign(Skills.RANGED, 70) }
                        stats { plusAssign(EquipmentStats.powerRanged, 55) }
                    }
                }
            }
        }
    }

    val ancientBar: Item by ItemLibrary.item("item_bar_ancient") {
        Item(ItemGroups.barrowsItems.props).tint(Colors.Metal.barrows)
    }

    val bloodMedallion: ItemBloodMedallion by ItemLibrary.item("blood_medallion") {
        ItemBloodMedallion(ItemGroups.barrowsItems.props.m_41487_(1))
    }

    /**
     * Wraps the model selector in BarrowsItemsKitClosure and returns whatever register gives back
     * for the new BarrowsItemKit, so each kit property holds that returned value.
     */
    private fun <T : Item> kit(name: String, weapon: (Item.Properties) -> T, model: (ArmorModels.Barrows) -> BarrowsArmorModels) =
        register(BarrowsItemKit(name, weapon, BarrowsItemsKitClosure(model)))

    val tools = ToolSet(
        70,
        ToolColor3D(Colors.Wood.elder.first, Colors.Metal.barrows),
        RSMCTier.createAndSort(9, 50000, 15.5f, rsmcRL("barrows"), listOf(MetalKits.dragon.resourceLocation)),
        barrowsProps,
        BarrowsToolConstructors,
        BarrowsItemsToolsClosure, BarrowsItemsToolsClosure2
    ).apply {
        // This runs inside apply, so the finished ToolSet is handed to the closure and its
        // built-in equipment details are registered as soon as the set exists.
        EquipmentDetails.builtin(BarrowsItemsToolsClosure3x1(this))
    }
}
