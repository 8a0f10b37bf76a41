/*
 * Defines the string config entry "background" on the given builder, with "#0000007F" as its
 * default.
 */
package com.teltavel.rsmc

import net.minecraftforge.common.ForgeConfigSpec

internal object RSMCConfigInventoryHudBackgroundClosure : (ForgeConfigSpec.Builder) -> ForgeConfigSpec.ConfigValue<String> {
    override fun invoke(builder: ForgeConfigSpec.Builder): ForgeConfigSpec.ConfigValue<String> =
        builder.define("background", "#0000007F")
}
