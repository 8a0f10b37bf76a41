package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.library.feature.OreVeinConfiguration
import net.minecraft.world.level.block.Block

// Veins of the ore block, as large as the configuration allows
internal class OreItemKitCompanionGetConfiguredClosure2(
    private val block: () -> Block,
    private val config: RSMCConfig.Ores.Config
) : () -> OreVeinConfiguration {
    override fun invoke() = OreVeinConfiguration(block().m_49966_(), config.maxVein.get())
}
