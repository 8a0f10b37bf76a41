package com.teltavel.rsmc.world.gen.feature

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.world.runecrafting.RuinsLocator
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.world.level.WorldGenLevel
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

/** The ruins of a rune's altar, scattered over the world when the config asks for them to be placed at random. */
class RuneAltarRuinsFeature(private val kit: RuneItemKit) : Feature<NoneFeatureConfiguration>(NoneFeatureConfiguration.CODEC) {

    /** How the ruins get into the world: one of each near the spawn (PRESET) or anywhere by chance (RANDOM). */
    enum class GenerationType { PRESET, RANDOM }

    override fun place(context: FeaturePlaceContext<NoneFeatureConfiguration>): Boolean {
        if (!RSMCConfig.enableRuneAltarRuins.get()) return false
        if (RSMCConfig.runeAltarGenerationType.get() != GenerationType.RANDOM) return false
        val level = context.level()
        val origin = context.origin()
        if (!level.getBlockState(origin.below()).material.isSolid) return false
        placeRuins(level, context.random(), origin, kit)
        return true
    }

    companion object {
        private const val FLOOR_RADIUS = 2

        /** Lays a floor of old stones and sets the kit's ruins on it at [origin]; the ruins are then known to the locator. */
        fun placeRuins(level: WorldGenLevel, random: Random, origin: BlockPos, kit: RuneItemKit) {
            val stones = listOf(Blocks.f_50222_, Blocks.f_50223_, Blocks.f_50224_)
            for (x in -FLOOR_RADIUS..FLOOR_RADIUS) for (z in -FLOOR_RADIUS..FLOOR_RADIUS) {
                level.setBlock(origin.offset(x, -1, z), stones[random.nextInt(stones.size)].defaultBlockState(), 2)
                level.setBlock(origin.offset(x, 0, z), Blocks.AIR.defaultBlockState(), 2)
            }
            level.setBlock(origin, kit.ruins.defaultBlockState(), 2)
            RuinsLocator.addAltarRuins(level.level, kit.ruins, origin)
        }
    }
}
