/*
 * Reads the shortbow attack time from the AttackTimes object at each call.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.AttackTimes

internal class WoodItemKitShortbowClosure(private val times: AttackTimes) : () -> Int {
    override fun invoke() = times.SHORTBOW
}
