/*
 * Registers a tinted set of seven equipment items, naming each with nameGenerator applied to a
 * slot constant, and exposes each one as a read-only property. The five armor pieces go through
 * the member armor, which picks a renderer from the set's EquipmentRendererSet and forwards
 * everything to the companion armor. The shield and cape are built in ItemLibrary.item lambdas
 * instead. Every piece gets its own requiredResources value.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemCape
import com.teltavel.rsmc.item.ItemDecoratableMeleeWeapon
import com.teltavel.rsmc.item.requiredResources
import com.teltavel.rsmc.item.equipment.EquipmentRenderer
import com.teltavel.rsmc.item.model.armor.EquipmentRendererSet
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate

import net.minecraft.world.item.Item
import net.minecraftforge.registries.RegistryObject

class StandardArmorSet(
    private val color: ItemColorDelegate,
    private val props: Item.Properties,
    private val baseItem: () -> Item,
    private val renderers: EquipmentRendererSet,
    capeTexture: String,
    nameGenerator: (String) -> String
) {
    /**
     * The selector lambda chooses which renderer a piece uses: boots use boots, legs use skirt,
     * body uses chainmail, head uses helm and gloves use gloves.
     */
    private val bootsDelegate = armor(nameGenerator(BOOTS), RSMCEquipmentSlot.FEET, 4) { it.boots }
    private val legsDelegate = armor(nameGenerator(LEGS), RSMCEquipmentSlot.LEGS, 7) { it.skirt }
    private val bodyDelegate = armor(nameGenerator(BODY), RSMCEquipmentSlot.CHEST, 8) { it.chainmail }
    private val headDelegate = armor(nameGenerator(HEAD), RSMCEquipmentSlot.HEAD, 5) { it.helm }
    private val glovesDelegate = armor(nameGenerator(GLOVES), RSMCEquipmentSlot.GLOVES, 2) { it.gloves }
    /**
     * baseItem() is called inside the factory lambda, so the base item is resolved only when
     * ItemLibrary runs the factory, not when the set is constructed.
     */
    private val shieldDelegate = ItemLibrary.item(nameGenerator(SHIELD)) {
        (ItemDecoratableMeleeWeapon(props, baseItem()).tint(color)).also { it.requiredResources = 5 }
    }
    private val capeDelegate = ItemLibrary.item(nameGenerator(CAPE)) {
        (ItemCape(props, baseItem(), capeTexture).tint(color)).also { it.requiredResources = 6 }
    }

    /**
     * Registers an armor piece of this set, picking its renderer from this set's renderers.
     */
    fun armor(
        name: String,
        slot: RSMCEquipmentSlot,
        requiredResources: Int,
        renderer: (EquipmentRendererSet) -> EquipmentRenderer
    ): RegistryObject<ItemArmor> =
        Companion.armor(name,
            props, slot, baseItem, renderer(renderers), color, requiredResources)

    /**
     * The delegate expressions are read during construction, so these lines must stay below the
     * delegate fields they read.
     */
    val boots by bootsDelegate
    val legs by legsDelegate
    val body by bodyDelegate
    val head by headDelegate
    val gloves by glovesDelegate
    val shield by shieldDelegate
    val cape by capeDelegate

    companion object {
        const val BOOTS = "boots"
        const val LEGS = "legs"
        const val BODY = "body"
        const val HEAD = "head"
        const val GLOVES = "gloves"
        const val SHIELD = "shield"
        const val CAPE = "cape"

        /**
         * Does not need a set instance, because the renderer is passed in directly and the
         * arguments are packed into a closure object that ItemLibrary.item uses as the item
         * factory.
         */
        fun armor(
            name: String,
            props: Item.Properties,
            slot: RSMCEquipmentSlot,
            baseItem: () -> Item,
            renderer: EquipmentRenderer,
            color: ItemColorDelegate,
            requiredResources: Int
        ): RegistryObject<ItemArmor> =
            ItemLibrary.item(name,
                StandardArmorSetCompanionArmorClosure(props, slot, baseItem, renderer, color, requiredResources)
            )
    }
}
