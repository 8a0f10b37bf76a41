/*
 * Selects a crypt's enter region and teleport as a tryTeleport target.
 */
package com.teltavel.rsmc.plugins.builtin.barrows

internal object BarrowsMinigameOnRightClickBlockClosure : (Crypt) -> RegionAndTeleport {

    override fun invoke(crypt: Crypt): RegionAndTeleport {
        return crypt.enter
    }
}
