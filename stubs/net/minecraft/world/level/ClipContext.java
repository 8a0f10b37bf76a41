// Stand-in for Minecraft's net.minecraft.world.level.ClipContext (RSMC host stand-in).
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/** A ray to trace through the level: its ends, what blocks stop it and whether fluids do. */
public class ClipContext {
    private final Vec3 from;
    private final Vec3 to;
    private final Block block;
    private final Fluid fluid;
    private final Entity entity;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
        this.block = block;
        this.fluid = fluid;
        this.entity = entity;
    }

    public Vec3 getFrom() { return from; }
    public Vec3 getTo() { return to; }
    public Block getBlock() { return block; }
    public Fluid getFluid() { return fluid; }
    public Entity getEntity() { return entity; }

    /** Whether the ray stops in a block of this state. */
    public boolean hits(BlockState state) {
        if (state.isAir()) return false;
        if (state.getMaterial().isLiquid()) return fluid != Fluid.NONE;
        return true;
    }

    public enum Block { COLLIDER, OUTLINE, VISUAL }

    public enum Fluid { NONE, SOURCE_ONLY, ANY }
}
