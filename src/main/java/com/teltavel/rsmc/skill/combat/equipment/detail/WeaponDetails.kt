/*
 * Describes a weapon's combat properties: melee attack time, two-handedness, preferred hand, an
 * optional special attack and whether ammo is included. It also serializes them through a record
 * codec. Absent fields decode to the same defaults the constructor uses, so an empty entry yields
 * a one-handed, main-hand weapon with the unarmed attack time and no special attack.
 */
package com.teltavel.rsmc.skill.combat.equipment.detail

import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.codec.enumCodec
import com.teltavel.rsmc.codec.nullableFor
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.skill.combat.AttackTimes
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import com.mojang.serialization.Codec
import net.minecraft.world.InteractionHand

class WeaponDetails(
	val meleeAttackTime: Int = AttackTimes.UNARMED,
	val isTwoHanded: Boolean = false,
	val preferredHand: InteractionHand = InteractionHand.MAIN_HAND,
	val specialAttack: SpecialAttack? = null,
	val includeAmmo: Boolean = false,
) {
	companion object {
		/**
		 * This is a getter, so each access builds a new instance. Only the preferred hand differs
		 * from the defaults.
		 */
		val shield: WeaponDetails get() = WeaponDetails(
			preferredHand = InteractionHand.OFF_HAND,
		)

		val CODEC: Codec<WeaponDetails> = recordCodec {
			// The field order here must match the lambda's parameters and the constructor's
			// arguments.
			it.group(
				optionalFor(Codec.INT, WeaponDetails::meleeAttackTime, AttackTimes.UNARMED),
				optionalFor(Codec.BOOL, WeaponDetails::isTwoHanded, false),
				optionalFor(enumCodec<InteractionHand>(), WeaponDetails::preferredHand, InteractionHand.MAIN_HAND),
				nullableFor(SpecialAttack.CODEC, WeaponDetails::specialAttack),
				optionalFor(Codec.BOOL, WeaponDetails::includeAmmo, false),
			).apply(it) { meleeAttackTime, isTwoHanded, preferredHand, specialAttack, includeAmmo ->
				// The special attack field is decoded as an Optional
				WeaponDetails(meleeAttackTime, isTwoHanded, preferredHand, specialAttack.getOrNull(), includeAmmo)
			}
		}
	}
}
