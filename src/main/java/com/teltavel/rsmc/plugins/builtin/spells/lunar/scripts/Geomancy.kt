/*
 * Harvests every crop and harvest-leaves block in a cube centred on the casting player's block
 * position, calling harvestBlock for each match and counting them. The cast returns false if the
 * caster is not a player, or if nothing was harvested, in which case the player is first sent a
 * failure message. CODEC builds the script from a single double radius.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.block.BlockCrop
import com.teltavel.rsmc.block.BlockHarvestLeaves
import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.item.sendRemoteFailure
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.plugins.builtin.spells.harvestBlock
import com.teltavel.rsmc.util.text
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.player.Player

class Geomancy(val radius: Double) : SpellScript {
    override fun onSpellCast(context: SpellContext): Boolean {
        val player = context.caster as? Player ?: return false
        val world = context.world

        val pos = player.blockPosition()
        // The radius is truncated to an int, so 2.7 scans offsets -2..2 on each axis: a 5×5×5 cube
        // of 125 positions.
        val radius = radius.toInt()
        var harvestedPlants = 0

        for (dx in -radius..radius)
        for (dy in -radius..radius)
        for (dz in -radius..radius) {
            val loc = pos.offset(dx, dy, dz)
            val block = world.getBlockState(loc).block
            if (block is BlockCrop || block is BlockHarvestLeaves) {
                harvestBlock(world, player, loc)
                harvestedPlants++
            }
        }

        if (harvestedPlants == 0) {
            player.sendRemoteFailure("There aren't any harvestable plants nearby.".text)
            return false
        }

        return true
    }

    companion object {
        val CODEC: MapCodec<Geomancy> = Codec.DOUBLE.singleValue(::Geomancy, Geomancy::radius)
    }
}
