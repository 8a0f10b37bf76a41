// Stand-in for Minecraft's net.minecraft.world.effect.MobEffectInstance (RSMC host stand-in).
package net.minecraft.world.effect;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance implements Comparable<MobEffectInstance> {
    private final MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;
    private boolean showIcon;

    public MobEffectInstance(MobEffect effect) { this(effect, 0, 0); }
    public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier, ambient, visible, visible); }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect; this.duration = duration; this.amplifier = amplifier;
        this.ambient = ambient; this.visible = visible; this.showIcon = showIcon;
    }

    public MobEffectInstance(MobEffectInstance other) { this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon); }

    /** Merges a new application into this one (a stronger or longer one wins); true when something changed. */
    public boolean update(MobEffectInstance other) {
        if (effect != other.effect) return false;
        boolean changed = false;
        // A weaker but longer application is dropped here. Minecraft keeps it as a hidden effect
        // that resumes when the stronger one ends.
        if (other.amplifier > amplifier) { amplifier = other.amplifier; duration = other.duration; changed = true; }
        else if (other.amplifier == amplifier && duration < other.duration) { duration = other.duration; changed = true; }
        if (other.ambient != ambient) { ambient = other.ambient; changed = true; }
        if (other.visible != visible) { visible = other.visible; changed = true; }
        if (other.showIcon != showIcon) { showIcon = other.showIcon; changed = true; }
        return changed;
    }

    public MobEffect getEffect() { return effect; }
    public int getDuration() { return duration; }
    public int getAmplifier() { return amplifier; }
    public boolean isAmbient() { return ambient; }
    public boolean isVisible() { return visible; }
    public boolean showIcon() { return showIcon; }

    /** Ticks the effect down; false once it has run out. */
    public boolean tick(LivingEntity entity, Runnable onUpdate) {
        // onUpdate is never run here; Minecraft runs it when such a hidden effect takes over.
        if (duration > 0) {
            if (effect.isDurationEffectTick(duration, amplifier)) effect.applyEffectTick(entity, amplifier);
            duration--;
        }
        return duration > 0;
    }

    public String getDescriptionId() { return effect.getDescriptionId(); }

    public CompoundTag save(CompoundTag tag) {
        // Minecraft saves a numeric byte id under "Id", not the registry name.
        tag.putString("Id", String.valueOf(effect.getRegistryName()));
        tag.putInt("Amplifier", amplifier);
        tag.putInt("Duration", duration);
        tag.putBoolean("Ambient", ambient);
        tag.putBoolean("ShowParticles", visible);
        tag.putBoolean("ShowIcon", showIcon);
        return tag;
    }

    public static MobEffectInstance load(CompoundTag tag) {
        MobEffect effect = net.minecraft.core.Registry.MOB_EFFECT.get(new net.minecraft.resources.ResourceLocation(tag.getString("Id")));
        if (effect == null) return null;
        return new MobEffectInstance(effect, tag.getInt("Duration"), tag.getInt("Amplifier"), tag.getBoolean("Ambient"), tag.getBoolean("ShowParticles"), tag.getBoolean("ShowIcon"));
    }

    /**
     * Orders by higher amplifier, then by shorter duration. Minecraft orders by the ambient flag,
     * duration and effect colour instead.
     */
    @Override public int compareTo(MobEffectInstance o) { return Integer.compare(o.amplifier, amplifier) != 0 ? Integer.compare(o.amplifier, amplifier) : Integer.compare(duration, o.duration); }
    @Override public boolean equals(Object o) { return o instanceof MobEffectInstance m && m.effect == effect && m.duration == duration && m.amplifier == amplifier && m.ambient == ambient; }
    @Override public int hashCode() { return 31 * (31 * effect.hashCode() + duration) + amplifier; }
    @Override public String toString() { return getDescriptionId() + (amplifier > 0 ? " x " + (amplifier + 1) : "") + ", Duration: " + duration; }
}
