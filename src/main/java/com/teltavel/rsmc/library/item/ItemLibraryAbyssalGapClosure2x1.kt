/*
 * A bound property reference to Skills.AGILITY, whose get() casts the stored receiver to Skills,
 * so that receiver must be a Skills instance.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.Skills
import kotlin.jvm.internal.PropertyReference0Impl

internal class ItemLibraryAbyssalGapClosure2x1(receiver: Any?) : PropertyReference0Impl(
	receiver,
	Skills::class.java,
	"AGILITY",
	"getAGILITY()Lcom/teltavel/rsmc/skill/Skill;",
	0
) {
	override fun get(): Any? {
		return (receiver as Skills).AGILITY
	}
}
