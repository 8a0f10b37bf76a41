/*
 * Defines an ore vein configuration that is serialized as a single string, and a feature that
 * places the vein by a random walk.
 */
package com.teltavel.rsmc.library.feature

import com.mojang.serialization.Codec
import net.minecraft.core.BlockPos
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration
import net.minecraft.world.level.material.Material

/** An ore vein: up to `size` ore blocks, each set in stone. */
class OreVeinConfiguration(val state: BlockState, val size: Int) : FeatureConfiguration {
    companion object {
        /**
         * Strings take the form key#size and are split at the first '#', so "minecraft:iron_ore#6"
         * decodes to that block with size 6. A missing or non-numeric size throws
         * NumberFormatException. Encoding writes only the block's key and the size.
         */
        val CODEC: Codec<OreVeinConfiguration> = Codec.STRING.xmap(
            { s -> OreVeinConfiguration(Registry.BLOCK.get(ResourceLocation(s.substringBefore('#'))).m_49966_(), s.substringAfter('#').toInt()) },
            { "${Registry.BLOCK.getKey(it.state.m_60734_())}#${it.size}" }
        )
    }
}

/** Places an ore vein by a random walk from the origin, replacing only stone. */
object OreVeinFeature : Feature<OreVeinConfiguration>(OreVeinConfiguration.CODEC) {
    override fun place(context: FeaturePlaceContext<OreVeinConfiguration>): Boolean {
        val level = context.level()
        val random = context.random()
        val config = context.config()
        var pos: BlockPos = context.origin()
        var placed = 0
        // Each of the size steps checks the current position and then moves by -1, 0 or 1 on each
        // axis. A move can be zero or can revisit a position, so size 4 sets at most 4 blocks, all
        // within 3 of the origin on each axis.
        repeat(config.size) {
            if (level.m_8055_(pos).m_60767_() == Material.f_76278_ && level.m_7731_(pos, config.state, 2)) placed++
            pos = pos.m_142082_(random.nextInt(3) - 1, random.nextInt(3) - 1, random.nextInt(3) - 1)
        }
        // A size of 0, or no position that passes the check, gives false.
        return placed > 0
    }
}
