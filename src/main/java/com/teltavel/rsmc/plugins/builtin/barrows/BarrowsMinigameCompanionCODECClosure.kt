/*
 * Builds the record codec for BarrowsMinigame from its properties. Crypts, chest region and drop
 * are required, messages defaults to an empty map when absent, and drainRegion and tunnels are
 * optional. The Optional values for those last two become nulls before the constructor runs,
 * matching its nullable parameters.
 */
package com.teltavel.rsmc.plugins.builtin.barrows

import com.teltavel.rsmc.codec.GlobalAABB
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.nullableFor
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.getOrNull
import com.mojang.datafixers.kinds.App
import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.RecordCodecBuilder

internal object BarrowsMinigameCompanionCODECClosure :
    (RecordCodecBuilder.Instance<BarrowsMinigame>) -> App<RecordCodecBuilder.Mu<BarrowsMinigame>, BarrowsMinigame> {

    override fun invoke(
        instance: RecordCodecBuilder.Instance<BarrowsMinigame>
    ): App<RecordCodecBuilder.Mu<BarrowsMinigame>, BarrowsMinigame> {
        // The field order here must match the parameter order of the apply lambda.
        return instance.group(
            Codec.unboundedMap(Codec.STRING, Crypt.CODEC).fieldOfFor(BarrowsMinigame::crypts),
            GlobalAABB.CODEC.fieldOfFor(BarrowsMinigame::chestRegion),
            Drop.CODEC.fieldOfFor(BarrowsMinigame::drop),
            Codec.unboundedMap(Codec.STRING, Codec.STRING).optionalFor(BarrowsMinigame::messages, mapOf()),
            GlobalAABB.CODEC.nullableFor(BarrowsMinigame::drainRegion),
            Tunnels.CODEC.nullableFor(BarrowsMinigame::tunnels)
        ).apply(instance) { crypts, chestRegion, drop, messages, drainRegion, tunnels ->
            // Optional fields are unwrapped to nullable values
            BarrowsMinigame(crypts, chestRegion, drop, messages, drainRegion.getOrNull(), tunnels.getOrNull())
        }
    }
}
