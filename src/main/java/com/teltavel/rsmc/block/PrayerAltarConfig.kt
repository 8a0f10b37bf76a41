package com.teltavel.rsmc.block

import com.teltavel.rsmc.library.kit.WoodItemKit
import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level

/** A prayer altar as built: the wood it is made of (the burners beside it, its accessories, are not counted here). */
data class PrayerAltarConfig(val wood: WoodItemKit) {

    companion object {
        /** The altar standing at [pos]; null when there is no prayer altar there. */
        fun getConfigWithoutAccessories(level: Level, pos: BlockPos): PrayerAltarConfig? {
            val altar = level.getBlockState(pos).block as? BlockPrayerAltar ?: return null
            return PrayerAltarConfig(altar.woodItemKit)
        }
    }
}
