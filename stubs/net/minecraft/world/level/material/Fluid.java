// Stand-in for Minecraft's net.minecraft.world.level.material.Fluid (RSMC host stand-in).
package net.minecraft.world.level.material;

import net.minecraftforge.registries.ForgeRegistryEntry;

/** A kind of fluid (empty or water); its state is what a block holds. */
public class Fluid extends ForgeRegistryEntry<Fluid> {
    private final FluidState defaultState;

    public Fluid() { this.defaultState = new FluidState(this); }

    public FluidState defaultFluidState() { return defaultState; }

    public FluidState m_76145_() { return defaultFluidState(); }

    public boolean isEmpty() { return this == Fluids.EMPTY; }
}
