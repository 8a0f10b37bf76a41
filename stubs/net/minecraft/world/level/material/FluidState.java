// Stand-in for Minecraft's net.minecraft.world.level.material.FluidState (RSMC host stand-in).
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.tags.TagKey;

/** The fluid held by a block state (the empty fluid for most blocks). */
public final class FluidState {
    private final Fluid fluid;

    FluidState(Fluid fluid) { this.fluid = fluid; }

    public Fluid getType() { return fluid; }

    public boolean isEmpty() { return fluid.isEmpty(); }

    public Fluid m_76152_() { return getType(); }

    public boolean is(TagKey<Fluid> tag) { return Registry.FLUID.isInTag(tag, fluid); }

    public boolean m_205070_(TagKey<Fluid> tag) { return is(tag); }

    public boolean is(Fluid other) { return fluid == other; }

    @Override
    public String toString() { return "FluidState{" + Registry.FLUID.getKey(fluid) + "}"; }
}
