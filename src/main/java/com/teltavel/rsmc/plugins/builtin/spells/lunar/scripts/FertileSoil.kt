/*
 * Turns the soil under nearby farming block entities into compost, or strengthens compost that is
 * already there. onSpellCast scans a cube around the caster, tryUpgrade works on the position from
 * m_7495_ on each farming location, and each success calls updateGrowthPath on that farming
 * entity. getDefaultUpgrade supplies fresh compost data, and points sets how much every compost
 * attribute gains.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.block.tileentity.BlockEntityCompost
import com.teltavel.rsmc.block.tileentity.BlockEntityFarming
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.item.sendRemoteFailure
import com.teltavel.rsmc.item.capability.CompostAttribute
import com.teltavel.rsmc.item.capability.CompostData
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.util.text
import com.mojang.serialization.Codec
import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level

class FertileSoil(val radius: Double, val points: Int): SpellScript {

    companion object {
        /**
         * Both fields are optional when decoding: radius falls back to 3.0 and points to 1.
         */
        val CODEC = mapCodec<FertileSoil> { it.group(
            optionalFor(Codec.DOUBLE, FertileSoil::radius, 3.0),
            optionalFor(Codec.INT, FertileSoil::points, 1),
        ).apply(it, ::FertileSoil) }
    }

    override fun onSpellCast(context: SpellContext): Boolean {
        val (caster, world) = context
        val pos = caster.m_142538_()

        // The radius is truncated as in the loop bounds, so radius 3.0 scans -3..3 on each axis,
        // 343 positions.
        val i = radius.toInt()

        var soilChanged = 0
        for (x in -i..i) {
            for (y in -i..i) {
                for (z in -i..i) {
                    val loc = pos.m_142082_(x, y, z)
                    val tile = world.m_7702_(loc)

                    if (tile !is BlockEntityFarming) continue
                    val below = loc.m_7495_()

                    if (!tryUpgrade(world, below)) continue

                    tile.updateGrowthPath(caster.m_21187_())
                    soilChanged++
                }
            }
        }

        if (soilChanged != 0) {
            return true
        }

        caster.sendRemoteFailure(text("None of the nearby soil can be upgraded."))
        return false
    }

    private fun getDefaultUpgrade(): CompostData {
        // Every attribute starts at points, which is 1 each with the codec default.
        val attributes = CompostAttribute.values.associateWith { points }.toMutableMap()
        return CompostData(attributes)
    }

    private fun tryUpgrade(world: Level, pos: BlockPos): Boolean {
        val compostBlock = ItemLibrary.compost

        val previousState = world.m_8055_(pos)
        val isCompost = previousState.m_60713_(compostBlock)

        // A non-compost block is replaced with the compost default state, and the new entity is
        // seeded with the replaced state and the default upgrade. If no compost entity is found
        // afterwards, the call returns false.
        if (!isCompost) {
            world.m_7731_(pos, compostBlock.m_49966_(), 2)

            val compostTile = getCompostTile(world, pos)
            if (compostTile != null) {
                compostTile.init(previousState, getDefaultUpgrade())
                return true
            }
        } else {
            // Existing compost can only be upgraded once
            val compostTile = getCompostTile(world, pos)
            if (compostTile != null && !compostTile.tileData.m_128471_("upgraded")) {
                val data = compostTile.compostData

                for (attr in CompostAttribute.values) {
                    // A missing attribute counts as 0, so with points 1 an attribute at 2 becomes
                    // 3 and an absent one becomes 1.
                    data.attributes[attr] = (data.attributes[attr] ?: 0) + points
                }

                compostTile.tileData.m_128379_("upgraded", true)

                return true
            }
        }

        return false
    }

    private fun getCompostTile(level: Level, pos: BlockPos) = level.m_7702_(pos) as? BlockEntityCompost
}
