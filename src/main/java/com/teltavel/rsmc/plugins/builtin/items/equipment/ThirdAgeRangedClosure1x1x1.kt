/*
 * A reusable builder block, written as an object that implements a function type, which calls
 * skills and then stats on the given builder.
 */
package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails

object ThirdAgeRangedClosure1x1x1 : (EquipmentDetails.Builder) -> Unit {
	override fun invoke(detail: EquipmentDetails.Builder) {
		detail.skills(ThirdAgeRangedClosure1x1x1x1)
		detail.stats(ThirdAgeRangedClosure1x1x1x2)
	}
}
