/*
 * Defines a "style" setting on the given builder that holds an InventoryRenderStyle, with VERTICAL
 * as its default value.
 */
package com.teltavel.rsmc

import net.minecraftforge.common.ForgeConfigSpec

internal object RSMCConfigInventoryHudStyleClosure : (ForgeConfigSpec.Builder) -> ForgeConfigSpec.EnumValue<RSMCConfig.InventoryRenderStyle> {
    override fun invoke(builder: ForgeConfigSpec.Builder): ForgeConfigSpec.EnumValue<RSMCConfig.InventoryRenderStyle> =
        builder.defineEnum("style", RSMCConfig.InventoryRenderStyle.VERTICAL)
}
