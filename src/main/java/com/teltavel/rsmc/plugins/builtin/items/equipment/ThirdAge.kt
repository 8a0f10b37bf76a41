/*
 * Registers equipment details for the melee, ranged and magic item kits as a builtin plugin: setup
 * opens one EquipmentDetails.builtin block and calls one extension per combat type inside it. Each
 * extension scopes its entries under a CombatType. Melee and magic apply the item kit object, so
 * each item name takes a block that calls skills and then stats with named closure values. The
 * shield, sword and wand also take a WeaponDetails argument.
 */
package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.library.item.kits.ThirdAgeItems
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.combat.AttackTimes
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.WeaponDetails

class ThirdAge : BuiltinPlugin {
	override fun setup() {
		EquipmentDetails.builtin {
			melee()
			ranged()
			magic()
		}
	}

	private fun EquipmentDetails.melee() = CombatType.MELEE {
		ThirdAgeItems.Melee.apply {
			// Platelegs and plateskirt share the same requirements and bonuses
			val legs: EquipmentDetails.Builder.() -> Unit = {
				skills(ThirdAgeMeleeLegsClosure1x1x1x1)
				stats(ThirdAgeMeleeLegsClosure1x1x1x2)
			}
			// Both calls receive the same lambda instance, so any edit to legs changes both
			// entries at once.
			platelegs(block = legs)
			plateskirt(block = legs)
			chestplate {
				skills(ThirdAgeMeleeClosure1x1x1x1)
				stats(ThirdAgeMeleeClosure1x1x1x2)
			}
			helmet {
				skills(ThirdAgeMeleeClosure1x1x2x1)
				stats(ThirdAgeMeleeClosure1x1x2x2)
			}
			gauntlets {
				skills(ThirdAgeMeleeClosure1x1x3x1)
				stats(ThirdAgeMeleeClosure1x1x3x2)
			}
			// The shield takes the shared WeaponDetails.shield value rather than building a new
			// WeaponDetails.
			shield(WeaponDetails.shield) {
				skills(ThirdAgeMeleeClosure1x1x4x1)
				stats(ThirdAgeMeleeClosure1x1x4x2)
			}
			// The sword builds its WeaponDetails from AttackTimes.SWORD.
			sword(WeaponDetails(AttackTimes.SWORD)) {
				skills(ThirdAgeMeleeClosure1x1x5x1)
				stats(ThirdAgeMeleeClosure1x1x5x2)
			}
		}
	}

	/**
	 * Ranged passes one prebuilt closure value instead of an inline block.
	 */
	private fun EquipmentDetails.ranged() = CombatType.RANGED(ThirdAgeRangedClosure)

	private fun EquipmentDetails.magic() = CombatType.MAGIC {
		ThirdAgeItems.Magic.apply {
			robeBottom {
				skills(ThirdAgeMagicClosure1x1x1x1)
				stats(ThirdAgeMagicClosure1x1x1x2)
			}
			robeTop {
				skills(ThirdAgeMagicClosure1x1x2x1)
				stats(ThirdAgeMagicClosure1x1x2x2)
			}
			mageHood {
				skills(ThirdAgeMagicClosure1x1x3x1)
				stats(ThirdAgeMagicClosure1x1x3x2)
			}
			gloves {
				skills(ThirdAgeMagicClosure1x1x4x1)
				stats(ThirdAgeMagicClosure1x1x4x2)
			}
			// The wand uses WeaponDetails with default arguments, unlike the sword, which passes
			// an attack time.
			wand(WeaponDetails()) {
				skills(ThirdAgeMagicClosure1x1x5x1)
				stats(ThirdAgeMagicClosure1x1x5x2)
			}
		}
	}
}
