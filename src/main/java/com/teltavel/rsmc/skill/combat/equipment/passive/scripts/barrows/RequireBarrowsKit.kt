/*
 * Gates a passive equipment effect on a complete Barrows kit: isActive passes the combat event's
 * entity to the configured kit's hasFullSet check.
 */
package com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.event.combat.CombatEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffectScript
import com.mojang.serialization.MapCodec

class RequireBarrowsKit(val kit: BarrowsItemKit) : PassiveEffectScript {

    override fun isActive(event: CombatEvent): Boolean {
        return kit.hasFullSet(event.entity)
    }

    companion object {
        /**
         * Encodes the script as its kit alone via the barrows library codec, and decoding wraps
         * the kit in a new instance.
         */
        val CODEC: MapCodec<RequireBarrowsKit> = singleValue<BarrowsItemKit, RequireBarrowsKit>(ItemLibrary.barrows.codec, { RequireBarrowsKit(it) }, RequireBarrowsKit::kit)
    }

}
