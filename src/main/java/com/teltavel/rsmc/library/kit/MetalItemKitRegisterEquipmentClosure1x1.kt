/*
 * Registers a metal kit's ranged gear with a combat-type builder: arrows and bolts as ammunition,
 * the strung crossbow, and darts, throwing knives and javelins as thrown weapons. Each item gets a
 * guide category key. Its skills and stats come from separate closures: the skill closures take
 * the kit and the stat closures take id.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.WeaponDetails
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import net.minecraft.world.item.Item

/**
 * specialAttacks is looked up by item instance, and id is never read here, only passed on to the
 * nested closures.
 */
class MetalItemKitRegisterEquipmentClosure1x1(private val kit: MetalItemKit, private val specialAttacks: Map<Item, SpecialAttack>, private val id: Double) : (EquipmentDetails.CombatTypeBuilder) -> Unit {

    override fun invoke(combatBuilder: EquipmentDetails.CombatTypeBuilder) {
        // Items are registered through the builder's Item.invoke extension
        with(combatBuilder) {
            // Ammunition gets no WeaponDetails, unlike the other items here, and hands its whole
            // setup to one closure that takes both kit and id.
            kit.arrow(
                category = "guide.ranged.category.ammunition",
                block = MetalItemKitRegisterEquipmentClosure1x1x1(kit, id)
            )

            kit.bolt(
                category = "guide.ranged.category.ammunition",
                block = MetalItemKitRegisterEquipmentClosure1x1x2(kit, id)
            )

            // If specialAttacks has no entry for an item, the Map lookup returns null, so the
            // crossbow and the three thrown items then get a WeaponDetails whose specialAttack is
            // null.
            kit.crossbow.strung(
                weapon = WeaponDetails(specialAttack = specialAttacks[kit.crossbow.strung]),
                category = "guide.ranged.category.crossbows",
                block = MetalItemKitRegisterEquipmentClosure1x1x3(kit, id)
            )

            // Thrown weapons set up skills and stats in the trailing lambda, each from its own
            // closure.
            kit.dart(
                weapon = WeaponDetails(specialAttack = specialAttacks[kit.dart]),
                category = "guide.ranged.category.thrown",
            ) {
                skills(MetalItemKitRegisterEquipmentClosure1x1x4x1(kit))
                stats(MetalItemKitRegisterEquipmentClosure1x1x4x2(id))
            }

            kit.throwingKnife(
                weapon = WeaponDetails(specialAttack = specialAttacks[kit.throwingKnife]),
                category = "guide.ranged.category.thrown",
            ) {
                skills(MetalItemKitRegisterEquipmentClosure1x1x5x1(kit))
                stats(MetalItemKitRegisterEquipmentClosure1x1x5x2(id))
            }

            kit.javelin(
                weapon = WeaponDetails(specialAttack = specialAttacks[kit.javelin]),
                category = "guide.ranged.category.thrown",
            ) {
                skills(MetalItemKitRegisterEquipmentClosure1x1x6x1(kit))
                stats(MetalItemKitRegisterEquipmentClosure1x1x6x2(id))
            }
        }
    }
}
