/*
 * Defines a "style" setting on the given builder that holds an ArmorRenderStyle and starts out as
 * RSMC.
 */
package com.teltavel.rsmc

import net.minecraftforge.common.ForgeConfigSpec

internal object RSMCConfigArmorHudStyleClosure : (ForgeConfigSpec.Builder) -> ForgeConfigSpec.EnumValue<RSMCConfig.ArmorRenderStyle> {
    override fun invoke(builder: ForgeConfigSpec.Builder): ForgeConfigSpec.EnumValue<RSMCConfig.ArmorRenderStyle> =
        builder.defineEnum("style", RSMCConfig.ArmorRenderStyle.RSMC)
}
