// Stand-in for Minecraft's net.minecraft.world.entity.ExperienceOrb (RSMC host stand-in).
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Experience points lying in the world: drawn to the nearest player within 8 blocks, given to the player that touches it. */
public class ExperienceOrb extends Entity {
    private int value;
    private int age;

    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) {
        super(type, level);
    }

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        this(EntityType.EXPERIENCE_ORB, level);
        setPos(x, y, z);
        this.value = value;
    }

    public int getValue() { return value; }

    @Override
    public void tick() {
        super.tick();
        if (++age >= 6000) { discard(); return; }
        Player nearest = null;
        for (Player p : f_19853_.players()) {
            if (!p.isSpectator() && p.distanceToSqr(this) < 64.0 && (nearest == null || p.distanceToSqr(this) < nearest.distanceToSqr(this))) nearest = p;
        }
        if (nearest == null) return;
        double dx = nearest.getX() - getX(), dy = nearest.getY() + nearest.getEyeHeight() / 2.0 - getY(), dz = nearest.getZ() - getZ();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz), step = Math.min(dist, 0.5);
        if (dist > 0.0) setPos(getX() + dx / dist * step, getY() + dy / dist * step, getZ() + dz / dist * step);
    }

    @Override
    public void playerTouch(Player player) {
        if (f_19853_ == null || f_19853_.f_46443_ || isRemoved()) return;
        // The whole value is given at once, with no pickup delay, mending repair or orb merging,
        // unlike Minecraft.
        player.giveExperiencePoints(value);
        discard();
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putInt("Value", value);
        tag.putInt("Age", age);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        value = tag.getInt("Value");
        age = tag.getInt("Age");
    }
}
