/*
 * Predicate that tests whether pos is inside the box of the region that target picks for a crypt.
 * No level is passed to this check.
 */
package com.teltavel.rsmc.plugins.builtin.barrows

import net.minecraft.world.phys.Vec3

internal class BarrowsMinigameTryTeleportClosure(private val target: (Crypt) -> RegionAndTeleport, private val pos: Vec3) : (Crypt) -> Boolean {

    override fun invoke(crypt: Crypt): Boolean {
        val target = target.invoke(crypt)
        return target.region.aabb.m_82390_(pos)
    }
}
