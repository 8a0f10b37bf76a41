/*
 * Adds a bird nest to harvest drops when a charm holder breaks a block of the BlockTags.f_13106_
 * tag that getPlacedLogs does not list. A random roll is checked against chance scaled by the
 * charm's power. Charges are spent only when the nest is actually added. CODEC builds the instance
 * from charges and chance, and registerEvents ties onHarvest to AutoInjectHarvest.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.event.AutoInjectHarvest
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.teltavel.rsmc.world.getPlacedLogs
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.server.level.ServerLevel
import net.minecraft.tags.BlockTags
import net.minecraft.util.ExtraCodecs

class Luck(private val charges: Int, private val chance: Double) : CharmScript {

    override fun registerEvents(charm: Charm) {
        charm[AutoInjectHarvest::class] = LuckRegisterEventsClosure(this)
    }

    internal fun onHarvest(context: CharmEventContext, event: AutoInjectHarvest) {
        // Only harvests in a ServerLevel are handled; any other world type returns without a drop
        // or cost.
        val level = event.world as? ServerLevel ?: return

        // Logs placed by players never yield a nest
        if (event.pos in getPlacedLogs(level)) return

        if (!level.m_8055_(event.pos).m_204336_(BlockTags.f_13106_)) return

        val roll = context.entity.m_21187_().nextDouble()

        // nextDouble() lies in [0, 1), so chance 0.05 with power 2 gives a 10% nest rate, and a
        // product of 1 or more always passes.
        if (roll > (chance * context.power)) return

        event.drops.add(ItemLibrary.birdNest.stack())

        context.useCharges(charges)
    }

    companion object {
        val CODEC: MapCodec<Luck> = mapCodec {
            it.group(
                ExtraCodecs.f_144628_.fieldOfFor(Luck::charges),
                Codec.DOUBLE.fieldOfFor(Luck::chance),
            ).apply(it, ::Luck)
        }
    }
}
