/*
 * Defines a "scale" integer setting on the builder, defaulting to 100 and kept between 25 and 400.
 */
package com.teltavel.rsmc

import net.minecraftforge.common.ForgeConfigSpec

internal object RSMCConfigArmorHudScaleClosure : (ForgeConfigSpec.Builder) -> ForgeConfigSpec.IntValue {
    override fun invoke(builder: ForgeConfigSpec.Builder): ForgeConfigSpec.IntValue =
        builder.defineInRange("scale", 100, 25, 400)
}
