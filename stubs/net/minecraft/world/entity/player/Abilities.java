// Stand-in for Minecraft's net.minecraft.world.entity.player.Abilities (RSMC host stand-in).
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;

/** What a player may do (set from its game mode): creative building, flying, invulnerability. */
public class Abilities {
    public boolean invulnerable;
    public boolean flying;
    public boolean mayfly;
    public boolean instabuild;
    public boolean mayBuild = true;
    private float flyingSpeed = 0.05F;
    private float walkingSpeed = 0.1F;

    public float getFlyingSpeed() { return flyingSpeed; }
    public void setFlyingSpeed(float speed) { flyingSpeed = speed; }
    public float getWalkingSpeed() { return walkingSpeed; }
    public void setWalkingSpeed(float speed) { walkingSpeed = speed; }

    public void addSaveData(CompoundTag tag) {
        CompoundTag a = new CompoundTag();
        a.putBoolean("invulnerable", invulnerable);
        a.putBoolean("flying", flying);
        a.putBoolean("mayfly", mayfly);
        a.putBoolean("instabuild", instabuild);
        a.putBoolean("mayBuild", mayBuild);
        // Speeds are written as doubles in this stub, unlike Minecraft, which writes floats under
        // the same keys.
        a.putDouble("flySpeed", flyingSpeed);
        a.putDouble("walkSpeed", walkingSpeed);
        tag.put("abilities", a);
    }

    public void loadSaveData(CompoundTag tag) {
        if (!tag.m_128441_("abilities")) return;
        CompoundTag a = tag.getCompound("abilities");
        invulnerable = a.getBoolean("invulnerable");
        flying = a.getBoolean("flying");
        mayfly = a.getBoolean("mayfly");
        instabuild = a.getBoolean("instabuild");
        // mayBuild is always read in this stub, so a missing key gives false, unlike Minecraft,
        // which keeps the current value when the key is absent.
        mayBuild = a.getBoolean("mayBuild");
        flyingSpeed = (float) a.getDouble("flySpeed");
        walkingSpeed = (float) a.getDouble("walkSpeed");
    }
}
