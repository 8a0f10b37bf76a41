/*
 * Builds the equipment details for one gem armor piece, adding the kit's defence and magic
 * requirements and then the stats for the given id.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails

internal class GemItemKitClosure3x1x1(private val gemItemKit: GemItemKit, private val id: Double) :
    (EquipmentDetails.Builder) -> Unit {
    override fun invoke(builder: EquipmentDetails.Builder) {
        // Without with(gemItemKit), the member extension skills() would not resolve.
        with(gemItemKit) {
            builder.skills()
            builder.stats(GemItemKitClosure3x1x1x1(id))
        }
    }
}
