/*
 * Captures what an attacker had equipped for one attack, keyed by snapshot slot, along with
 * whether a special attack applies. The from function builds it from a live entity. The
 * fromCompoundTag function rebuilds it from NBT, reading the specialActive boolean and an
 * equipment compound whose keys are SnapshotSlot names.
 */
package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

class AttackInstance(
    private val specialActive: Boolean,
    val equipment: Map<SnapshotSlot, ItemStack>,
) {
    /**
     * Recomputed from the equipment map on every read rather than stored.
     */
    val stats: Map<EquipmentStat, Int>
        get() = equipment.getStats()

    val specialAttack: SpecialAttack?
        get() {
            return if (specialActive) {
                // Only the main-hand item's special attack counts, and a missing main-hand item
                // gives null.
                equipment[SnapshotSlot.MAINHAND]?.specialAttack
            } else {
                null
            }
        }

    companion object {
        private const val SPECIAL_ACTIVE = "specialActive"
        private const val EQUIPMENT = "equipment"

        fun from(attacker: LivingEntity): AttackInstance {
            val isActive = attacker.rsmc.isSpecialActive
            val equipment = CombatCalculator.getEquipmentSnapshot(attacker)
            // The flag stays on only when the entity has the special toggled and the main-hand
            // special reports it can be used; a missing item or special counts as false.
            val canUse = equipment[SnapshotSlot.MAINHAND]?.specialAttack?.canUse(attacker) == true
            return AttackInstance(
                isActive && canUse,
                equipment,
            )
        }

        fun fromCompoundTag(tag: CompoundTag): AttackInstance {
            // The stored flag is taken as is, and canUse is not checked again here, unlike in
            // from.
            val specialAttack = tag.getBoolean(SPECIAL_ACTIVE)
            val equip = tag.getCompound(EQUIPMENT)
            val equipment = equip.allKeys.associate {
                SnapshotSlot.valueOf(it) to ItemStack.of(equip.getCompound(it))
            }
            return AttackInstance(
                specialAttack,
                equipment,
            )
        }
    }
}
