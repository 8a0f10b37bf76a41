/*
 * Registers each melee weapon and armour piece of a metal kit on a combat builder, pairing every
 * item with its own stats closure and guide category. Weapons go through weapon, which builds
 * WeaponDetails from an attack time, a two-handed flag and any special attack found in the map.
 * Armour goes through armor, which sends no weapon details. The shield and defender call the
 * builder's invoke operator on Item directly and use WeaponDetails.shield.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.AttackTimes
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.WeaponDetails
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import net.minecraft.world.item.Item

/** The melee equipment of a metal kit: its weapons (with their special attacks) and its armour. */
class MetalItemKitRegisterEquipmentClosure1x2(private val kit: MetalItemKit, private val specialAttacks: Map<Item, SpecialAttack>, private val id: Double) : (EquipmentDetails.CombatTypeBuilder) -> Unit {
    /**
     * The with block lets both the private extension helpers and the builder's Item invoke
     * operator be called on combatBuilder.
     */
    override fun invoke(combatBuilder: EquipmentDetails.CombatTypeBuilder) {
        with(combatBuilder) {
            weapon(kit.dagger, AttackTimes.DAGGER, MetalItemKitRegisterEquipmentClosure1x2x1(kit, id))
            weapon(kit.claw, AttackTimes.CLAW, MetalItemKitRegisterEquipmentClosure1x2x2(kit, id))
            weapon(kit.mace, AttackTimes.MACE, MetalItemKitRegisterEquipmentClosure1x2x3(kit, id))
            weapon(kit.sword, AttackTimes.SWORD, MetalItemKitRegisterEquipmentClosure1x2x11(id, kit))
            weapon(kit.scimitar, AttackTimes.SCIMITAR, MetalItemKitRegisterEquipmentClosure1x2x10(kit, id))
            // The battleaxe, warhammer and greatsword are the only items marked two-handed, and
            // they share the stats closure class used by the scimitar.
            weapon(kit.battleaxe, AttackTimes.BATTLEAXE, MetalItemKitRegisterEquipmentClosure1x2x10(kit, id), true)
            weapon(kit.warhammer, AttackTimes.WARHAMMER, MetalItemKitRegisterEquipmentClosure1x2x10(kit, id), true)
            weapon(kit.greatsword, AttackTimes.GREATSWORD, MetalItemKitRegisterEquipmentClosure1x2x10(kit, id), true)

            armor(kit.boots, MetalItemKitRegisterEquipmentClosure1x2x12(kit, id))
            armor(kit.platelegs, MetalItemKitRegisterEquipmentClosure1x2x13(kit, id))
            armor(kit.plateskirt, MetalItemKitRegisterEquipmentClosure1x2x14(kit, id))
            armor(kit.chestplate, MetalItemKitRegisterEquipmentClosure1x2x15(kit, id))
            armor(kit.chainmail, MetalItemKitRegisterEquipmentClosure1x2x16(kit, id))
            armor(kit.helmet, MetalItemKitRegisterEquipmentClosure1x2x17(kit, id))
            armor(kit.fullHelmet, MetalItemKitRegisterEquipmentClosure1x2x18(kit, id))
            armor(kit.gauntlets, MetalItemKitRegisterEquipmentClosure1x2x19(kit, id))
            // The shield shares its stats closure class with the helmet. Because it skips weapon,
            // the specialAttacks map is never checked for it.
            kit.shield(weapon = WeaponDetails.shield, category = "guide.melee.category.armor", block = MetalItemKitRegisterEquipmentClosure1x2x17(kit, id))
            // The platecape shares its stats closure class with the gauntlets.
            armor(kit.platecape, MetalItemKitRegisterEquipmentClosure1x2x19(kit, id))
            // The defender uses the same stats closure class as the dagger and, like the shield,
            // does not go through weapon.
            kit.defender(weapon = WeaponDetails.shield, category = "guide.melee.category.armor", block = MetalItemKitRegisterEquipmentClosure1x2x1(kit, id))
        }
    }

    /**
     * If the item has no entry in specialAttacks, the map returns null and the weapon gets no
     * special attack. Every weapon is filed under the melee weapons guide category.
     */
    private fun EquipmentDetails.CombatTypeBuilder.weapon(item: Item, attackTime: Int, stats: (EquipmentDetails.Builder) -> Unit, twoHanded: Boolean = false) {
        item(
            weapon = WeaponDetails(attackTime, twoHanded, specialAttack = specialAttacks[item]),
            category = "guide.melee.category.weapons",
            block = stats
        )
    }

    /**
     * Armour is given only a category and its stats block, with no weapon details.
     */
    private fun EquipmentDetails.CombatTypeBuilder.armor(item: Item, stats: (EquipmentDetails.Builder) -> Unit) {
        item(category = "guide.melee.category.armor", block = stats)
    }
}
