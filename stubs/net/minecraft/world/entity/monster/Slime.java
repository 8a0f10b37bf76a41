// Stand-in for Minecraft's net.minecraft.world.entity.monster.Slime (RSMC host stand-in).
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/** A slime (and magma cube): its size sets its box, health and damage. */
public class Slime extends Mob {
    private int size = 1;

    public Slime(EntityType<? extends Slime> type, Level level) {
        super(type, level);
        setSize(1, true);
    }

    public void setSize(int size, boolean resetHealth) {
        this.size = Math.max(1, Math.min(127, size));
        getAttribute(Attributes.MAX_HEALTH).setBaseValue(this.size * this.size);
        getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.2F + 0.1F * this.size);
        getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(this.size);
        if (resetHealth) setHealth(getMaxHealth());
    }

    public int getSize() { return size; }
    public int m_33632_() { return getSize(); }
    public boolean isTiny() { return size <= 1; }

    @Override public float getBbWidth() { return getType().getWidth() * 0.255F * size; }
    @Override public float getBbHeight() { return getType().getHeight() * 0.255F * size; }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData spawnData, CompoundTag tag) {
        // Sizes 1, 2 and 4 are equally likely in this stub, unlike Minecraft, which may raise the
        // exponent by one on a higher regional difficulty.
        setSize(1 << getRandom().nextInt(3), true);
        return super.m_6518_(level, difficulty, reason, spawnData, tag);
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("Size", size - 1);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        setSize(tag.getInt("Size") + 1, false);
        super.readAdditionalSaveData(tag);
    }
}
