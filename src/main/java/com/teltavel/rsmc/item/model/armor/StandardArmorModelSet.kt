/*
 * Builds one layered renderer per armour piece of a named set, drawing the piece's base, trim and
 * crest textures over a shared generic model. The models are passed as lambdas, so constructing a
 * set bakes nothing; a lazy model in ArmorModels.Generic is read only when its lambda is called.
 */
package com.teltavel.rsmc.item.model.armor

import com.teltavel.rsmc.item.equipment.EquipmentRenderer
import com.teltavel.rsmc.item.equipment.LayeredEquipmentRenderer
import com.teltavel.rsmc.item.equipment.layer.DecorationColorLayer
import com.teltavel.rsmc.item.equipment.layer.IndexedColorLayer
import com.teltavel.rsmc.util.rsmcRL
import net.minecraft.client.model.HumanoidModel

/**
 * A tinted armour set with textures textures/models/armor/[name]/<piece>_base|_trim|_crest.png:
 * the base in the item's colour, trim and crest where the stack is decorated.
 */
open class StandardArmorModelSet(private val name: String) : EquipmentRendererSet {
    private fun renderer(piece: String, model: () -> HumanoidModel<*>): EquipmentRenderer {
        // For set "bronze", piece "helm" and layer "trim", this gives
        // rsmc:textures/models/armor/bronze/helm_trim.png.
        fun texture(layer: String) = rsmcRL("textures/models/armor/$name/${piece}_$layer.png")
        // The base uses tint layer 0, while trim and crest pass 1 and 2, which index
        // DecorationLayer's values.
        return LayeredEquipmentRenderer(
            listOf(IndexedColorLayer(texture("base"), 0), DecorationColorLayer(texture("trim"), 1), DecorationColorLayer(texture("crest"), 2)),
            model
        )
    }

    /**
     * All eight renderers are created when the set is constructed, because these are plain
     * initialised properties.
     */
    override val boots = renderer("boots") { ArmorModels.Generic.boots }
    override val skirt = renderer("skirt") { ArmorModels.Generic.legs }
    override val chainmail = renderer("chainmail") { ArmorModels.Generic.body }
    override val helm = renderer("helm") { ArmorModels.Generic.head }
    override val gloves = renderer("gloves") { ArmorModels.Generic.gloves }
    override val full_helm = renderer("full_helm") { ArmorModels.Generic.full_helm }
    override val platelegs = renderer("platelegs") { ArmorModels.Generic.platelegs }
    override val platebody = renderer("platebody") { ArmorModels.Generic.platebody }
}
