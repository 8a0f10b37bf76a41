/*
 * Adds a bonus drop-table roll to harvests of blocks that can regenerate, gated by a random chance
 * that scales with charm power. The codec reads charges, threshold and the drop as fields, and
 * registerEvents routes harvest events to onHarvest. Charges are spent only after bonus drops are
 * actually added, so every early return leaves them untouched.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.block.plugin.BlockRegenerators
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.event.AutoInjectHarvest
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.block.Block
import java.util.Random

class Glory(
    internal val charges: Int,
    internal val threshold: Double,
    internal val drop: Drop
): CharmScript {

    companion object {
        val CODEC: MapCodec<Glory> = mapCodec {
            it.group(
                Codec.INT.fieldOfFor(Glory::charges),
                Codec.DOUBLE.fieldOfFor(Glory::threshold),
                Drop.CODEC.fieldOfFor(Glory::drop)
            ).apply(it, ::Glory)
        }
    }

    override fun registerEvents(charm: Charm) {
        charm[AutoInjectHarvest::class] = ::onHarvest
    }

    internal fun onHarvest(context: CharmEventContext, event: AutoInjectHarvest) {
        val entity: LivingEntity = context.entity
        val random: Random = entity.m_21187_()
        // The roll passes when it is at most threshold times power. For example, threshold 0.1 and
        // power 2 give a 0.2 chance, and a product of 1 or more always passes because nextDouble
        // stays below 1.
        if (random.nextDouble() > threshold * context.power) {
            return
        }
        val block: Block = event.state.m_60734_()
        // Only blocks that can regenerate yield the bonus drop
        BlockRegenerators[block] ?: return
        val drops = DropTables.getDrops(
            DropTableContext.create(entity, source = DropSource.RESOURCE), drop
        ) ?: return
        event.drops.addAll(drops)
        context.useCharges(charges)
    }

}
