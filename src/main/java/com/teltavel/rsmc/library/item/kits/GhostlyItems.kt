/*
 * Registers the ghostly equipment set: five armor pieces made through one shared helper and a cape
 * built separately. Each item is created inside an item() lambda inherited from ItemOrganizer, and
 * all sit in the magic armor group as unstackable items.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemUndecoratableArmor
import com.teltavel.rsmc.item.ItemUndecoratableCape
import com.teltavel.rsmc.item.equipment.UndecoratedEquipmentRenderer
import com.teltavel.rsmc.item.model.armor.ArmorModels
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import net.minecraft.client.model.HumanoidModel
import net.minecraftforge.registries.RegistryObject

object GhostlyItems : ItemOrganizer() {
    /**
     * Builds one armor piece; slot picks where it is worn and render is the texture path handed to
     * the renderer.
     */
    private fun ghostlyEquipment(
        name: String,
        slot: RSMCEquipmentSlot,
        render: String,
        armor: () -> HumanoidModel<*>
    ): RegistryObject<ItemUndecoratableArmor> {
        return item(name) {
            val properties = ItemGroups.magicArmor.props.stacksTo(1)
            // The armor model is passed on as a function, so it is not built when this lambda
            // runs.
            ItemUndecoratableArmor(properties, slot, UndecoratedEquipmentRenderer(render, true, armor))
        }
    }

    /**
     * Boots, raiment and hood share the ghostly/main texture; robe and gloves each use their own.
     */
    val boots = ghostlyEquipment("item_boots_ghostly", RSMCEquipmentSlot.FEET, "ghostly/main") { ArmorModels.Generic.boots }
    val robe = ghostlyEquipment("item_robe_ghostly", RSMCEquipmentSlot.LEGS, "ghostly/legs") { ArmorModels.Generic.legs }
    val raiment = ghostlyEquipment("item_raiment_ghostly", RSMCEquipmentSlot.CHEST, "ghostly/main") { ArmorModels.Generic.body }
    val hood = ghostlyEquipment("item_hood_ghostly", RSMCEquipmentSlot.HEAD, "ghostly/main") { ArmorModels.Generic.head }
    val gloves = ghostlyEquipment("item_gloves_ghostly", RSMCEquipmentSlot.GLOVES, "ghostly/gloves") { ArmorModels.Generic.gloves }

    /**
     * The cape skips ghostlyEquipment because it is an ItemUndecoratableCape, not armor.
     */
    val mantle = item("item_mantle_ghostly") {
        val properties = ItemGroups.magicArmor.props.stacksTo(1)
        ItemUndecoratableCape(properties, "ghostly/cape", 0xFFFFFF, true)
    }
}
