// Stand-in for Minecraft's net.minecraft.tags.FluidTags (RSMC host stand-in).
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public final class FluidTags {
    /**
     * The tag is named after the field, not vanilla's.
     */
    public static final TagKey<Fluid> f_13131_ = create(new ResourceLocation("f_13131_"));

    private FluidTags() {}

    public static TagKey<Fluid> create(ResourceLocation name) { return TagKey.create(Registry.FLUID_REGISTRY, name); }
}
