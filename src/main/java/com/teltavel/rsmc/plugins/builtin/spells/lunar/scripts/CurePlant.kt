/*
 * Cures sick plants around the caster: each farming block entity in a cube whose isHealthy check
 * fails gets setCured with the caster. The cast fails with a message when none was cured.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.block.tileentity.BlockEntityFarming
import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.item.sendRemoteFailure
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.util.text
import com.mojang.serialization.Codec

class CurePlant(val radius: Double): SpellScript {
    companion object {
        val CODEC = singleValue(
            Codec.DOUBLE,
            ::CurePlant,
            CurePlant::radius
        )
    }

    override fun onSpellCast(context: SpellContext): Boolean {
        val (caster, world) = context
        val pos = caster.m_142538_()

        var curedPlants = 0

        // The radius is truncated, so radius 2.7 scans -2..2 on each axis, 125 positions. A radius
        // below 1 scans only pos, and a negative one scans nothing.
        val i = radius.toInt()

        for (x in -i..i) {
            for (y in -i..i) {
                for (z in -i..i) {
                    val loc = pos.m_142082_(x, y, z)
                    val tile = world.m_7702_(loc)

                    if (tile !is BlockEntityFarming) continue
                    if (tile.isHealthy()) continue

                    tile.setCured(caster)
                    curedPlants++
                }
            }
        }

        if (curedPlants == 0) {
            caster.sendRemoteFailure(text("There aren't any sick plants nearby!"))
            return false
        }

        return true
    }
}
