/*
 * Selects a crypt's exit region and teleport as a tryTeleport target.
 */
package com.teltavel.rsmc.plugins.builtin.barrows

internal object BarrowsMinigameOnRightClickBlockClosure2 : (Crypt) -> RegionAndTeleport {

    override fun invoke(crypt: Crypt): RegionAndTeleport {
        return crypt.exit
    }
}
