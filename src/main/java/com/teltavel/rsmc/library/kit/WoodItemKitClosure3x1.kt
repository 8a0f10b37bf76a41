/*
 * Registers the kit's strung shortbow and longbow as two-handed ranged weapons that include ammo.
 * For the same tier, the longbow gets more accuracy than the shortbow.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.AttackTimes
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.WeaponDetails
import net.minecraft.world.item.Item

// The kit's bows need ranged at the usage level; their accuracy grows with the wood's tier
internal class WoodItemKitClosure3x1(private val kit: WoodItemKit) : (EquipmentDetails.CombatTypeBuilder) -> Unit {
    override fun invoke(builder: EquipmentDetails.CombatTypeBuilder) {
        // Accuracy is truncated. With tierValue 2.5, the shortbow gets 20 and the longbow gets 25.
        bow(builder, kit.shortbow.strung, AttackTimes.SHORTBOW, (kit.tierValue * 8).toInt())
        bow(builder, kit.longbow.strung, AttackTimes.LONGBOW, (kit.tierValue * 10).toInt())
    }

    private fun bow(builder: EquipmentDetails.CombatTypeBuilder, bow: Item, attackTime: Int, accuracy: Int) {
        // Both bows are filed under the ranged bows guide category. The skills and stats blocks
        // run inside the builder passed to invoke.
        builder(bow, weapon = WeaponDetails(attackTime, isTwoHanded = true, includeAmmo = true), category = "guide.ranged.category.bows") {
            skills { Skills.RANGED += kit.usageLevel }
            stats { EquipmentStats.ranged.accuracy += accuracy }
        }
    }
}
