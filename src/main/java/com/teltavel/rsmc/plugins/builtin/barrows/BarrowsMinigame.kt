package com.teltavel.rsmc.plugins.builtin.barrows

import com.teltavel.rsmc.codec.GlobalAABB
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.droptable.Drop

class BarrowsMinigame(
    val crypts: Map<String, Crypt>,
    val chestRegion: GlobalAABB,
    val drop: Drop,
    val messages: Map<String, String>,
    val drainRegion: GlobalAABB?,
    val tunnels: Tunnels?
) {

    companion object {
        val CODEC = recordCodec(BarrowsMinigameCompanionCODECClosure)
    }
}
