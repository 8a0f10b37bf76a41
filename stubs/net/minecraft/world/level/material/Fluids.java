// Stand-in for Minecraft's net.minecraft.world.level.material.Fluids (RSMC host stand-in).
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.tags.FluidTags;

/** The vanilla fluids, registered in Registry.FLUID when this class loads; water is in the water tag. */
public class Fluids {
    public static final Fluid EMPTY = register("empty", new Fluid());
    /** Water: what seaweed farming plants hold; in the water tag (FluidTags.f_13131_). */
    public static final Fluid f_76193_ = register("water", new Fluid());

    static {
        Registry.FLUID.addToTag(FluidTags.f_13131_, f_76193_);
    }

    private static Fluid register(String name, Fluid fluid) {
        return Registry.register(Registry.FLUID, "minecraft:" + name, fluid);
    }
}
