// Stand-in for Minecraft's net.minecraft.world.entity.projectile.FireworkRocketEntity (RSMC host stand-in).
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A firework rocket: rises for a lifetime set by the stack's Fireworks.Flight, then explodes (is removed). */
public class FireworkRocketEntity extends Entity {
    private ItemStack stack = ItemStack.EMPTY;
    private int life;
    private int lifetime;

    public FireworkRocketEntity(EntityType<? extends FireworkRocketEntity> type, Level level) {
        super(type, level);
    }

    public FireworkRocketEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.FIREWORK_ROCKET, level);
        setPos(x, y, z);
        this.stack = stack.copy();
        CompoundTag fireworks = stack.getTagElement("Fireworks");
        int flight = 1 + (fireworks == null ? 0 : fireworks.getByte("Flight"));
        this.lifetime = 10 * flight + getRandom().nextInt(6) + getRandom().nextInt(7);
        setDeltaMovement(getRandom().nextGaussian() * 0.001, 0.05, getRandom().nextGaussian() * 0.001);
    }

    public ItemStack getItem() { return stack; }
    public int getLifetime() { return lifetime; }

    @Override
    public void tick() {
        super.tick();
        setDeltaMovement(getDeltaMovement().multiply(1.15, 1.0, 1.15).add(0.0, 0.04, 0.0));
        // Here the rocket moves by setting its position, with no block collision; Minecraft's
        // rocket moves with collision checks.
        setPos(position().add(getDeltaMovement()));
        // Here the rocket is only discarded; Minecraft's rocket explodes on the server first.
        if (++life > lifetime) discard();
    }
}
