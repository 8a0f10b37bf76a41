/*
 * Registers equipment details for every piece of a leather kit. When invoked with a combat-type
 * builder, it calls the builder once for each of seven pieces and hands each piece its own
 * closure, which carries the kit and the id.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.WeaponDetails

internal class LeatherItemKitRegisterEquipmentClosure1x1(
    private val kit: LeatherItemKit,
    private val id: Double
) : (EquipmentDetails.CombatTypeBuilder) -> Unit {

    override operator fun invoke(builder: EquipmentDetails.CombatTypeBuilder) {
        // Inside with(kit), the piece names and this refer to the kit, so each nested closure
        // receives the kit itself rather than this closure.
        with(kit) {
            // Only the buckler passes WeaponDetails.shield; the other six pieces use the builder's
            // default for that argument.
            builder(buckler, WeaponDetails.shield, block = LeatherItemKitRegisterEquipmentClosure1x1x1(this, id))
            builder(boots, block = LeatherItemKitRegisterEquipmentClosure1x1x2(this, id))
            builder(legs, block = LeatherItemKitRegisterEquipmentClosure1x1x3(this, id))
            builder(chest, block = LeatherItemKitRegisterEquipmentClosure1x1x4(this, id))
            builder(cowl, block = LeatherItemKitRegisterEquipmentClosure1x1x5(this, id))
            builder(vambrace, block = LeatherItemKitRegisterEquipmentClosure1x1x6(this, id))
            builder(cloak, block = LeatherItemKitRegisterEquipmentClosure1x1x7(this, id))
        }
    }
}
