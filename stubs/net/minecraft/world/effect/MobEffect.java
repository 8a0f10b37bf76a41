// Stand-in for Minecraft's net.minecraft.world.effect.MobEffect (RSMC host stand-in).
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class MobEffect extends ForgeRegistryEntry<MobEffect> {
    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();
    private final MobEffectCategory category;
    private final int color;
    private String descriptionId;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    /** Instant health / harm and the damage-over-time effects act here; others only tick down. */
    public void applyEffectTick(LivingEntity entity, int amplifier) {
        // Only these five effects act here. Minecraft's also covers hunger, saturation and others,
        // and it swaps instant health and instant damage for undead mobs.
        if (this == MobEffects.REGENERATION) { if (entity.getHealth() < entity.getMaxHealth()) entity.heal(1.0F); }
        else if (this == MobEffects.POISON) { if (entity.getHealth() > 1.0F) entity.hurt(net.minecraft.world.damagesource.DamageSource.MAGIC, 1.0F); }
        else if (this == MobEffects.WITHER) entity.hurt(net.minecraft.world.damagesource.DamageSource.WITHER, 1.0F);
        else if (this == MobEffects.HEAL) entity.heal(Math.max(4 << amplifier, 0));
        else if (this == MobEffects.HARM) entity.hurt(net.minecraft.world.damagesource.DamageSource.MAGIC, 6 << amplifier);
    }

    public boolean isInstantenous() { return this == MobEffects.HEAL || this == MobEffects.HARM; }

    public boolean isDurationEffectTick(int duration, int amplifier) {
        int interval;
        if (this == MobEffects.REGENERATION) interval = 50 >> amplifier;
        else if (this == MobEffects.POISON) interval = 25 >> amplifier;
        else if (this == MobEffects.WITHER) interval = 40 >> amplifier;
        else return isInstantenous() && duration >= 1;
        return interval <= 0 || duration % interval == 0;
    }

    public String getDescriptionId() {
        if (descriptionId == null) {
            Object key = getRegistryName();
            descriptionId = key == null ? "effect.unregistered" : "effect." + key.toString().replace(':', '.');
        }
        return descriptionId;
    }

    public MobEffectCategory getCategory() { return category; }
    public int getColor() { return color; }
    public boolean isBeneficial() { return category == MobEffectCategory.BENEFICIAL; }

    public MobEffect addAttributeModifier(Attribute attribute, String uuid, double amount, AttributeModifier.Operation op) {
        attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), this.getDescriptionId(), amount, op));
        return this;
    }

    public Map<Attribute, AttributeModifier> getAttributeModifiers() { return attributeModifiers; }

    public double getAttributeModifierValue(int amplifier, AttributeModifier modifier) { return modifier.getAmount() * (amplifier + 1); }

    public void removeAttributeModifiers(LivingEntity entity, AttributeMap map, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : attributeModifiers.entrySet()) {
            AttributeInstance i = map.getInstance(e.getKey());
            if (i != null) i.removeModifier(e.getValue());
        }
    }

    public void addAttributeModifiers(LivingEntity entity, AttributeMap map, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : attributeModifiers.entrySet()) {
            AttributeInstance i = map.getInstance(e.getKey());
            if (i == null) continue;
            AttributeModifier m = e.getValue();
            i.removeModifier(m);
            i.addPermanentModifier(new AttributeModifier(m.getId(), getDescriptionId() + " " + amplifier, getAttributeModifierValue(amplifier, m), m.getOperation()));
        }
    }
}
