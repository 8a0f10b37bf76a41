/*
 * Predicate for findCrypt that checks whether the captured position lies in a crypt's summon
 * region within the captured level.
 */
package com.teltavel.rsmc.plugins.builtin.barrows

import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3

internal class BarrowsMinigameSummonBrotherClosure(private val pos: Vec3,
                                                   private val world: Level) : (Crypt) -> Boolean {

    override fun invoke(crypt: Crypt): Boolean {
        return crypt.summon.contains(pos, world)
    }
}
