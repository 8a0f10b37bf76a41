// Stand-in for Minecraft's net.minecraft.world.entity.monster.Phantom (RSMC host stand-in).
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** A phantom: its size adds to its box and attack damage. */
public class Phantom extends Mob {
    /**
     * The size is a plain field in this stub, unlike Minecraft, which keeps it in synched entity
     * data so clients see it.
     */
    private int phantomSize;

    public Phantom(EntityType<? extends Phantom> type, Level level) {
        super(type, level);
    }

    public void setPhantomSize(int size) {
        phantomSize = Math.max(0, Math.min(64, size));
        getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(6 + phantomSize);
    }

    public int getPhantomSize() { return phantomSize; }
    public int m_33172_() { return getPhantomSize(); }

    @Override public float getBbWidth() { return getType().getWidth() * (1.0F + 0.15F * phantomSize); }
    @Override public float getBbHeight() { return getType().getHeight() * (1.0F + 0.15F * phantomSize); }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("Size", phantomSize);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        setPhantomSize(tag.getInt("Size"));
    }
}
