// Stand-in for Minecraft's net.minecraft.world.effect.MobEffects (RSMC host stand-in).
package net.minecraft.world.effect;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MobEffects {
    /**
     * None of these colours is Minecraft's, and the modifier UUIDs come from a counter rather than
     * Minecraft's fixed UUID strings.
     */
    public static final MobEffect MOVEMENT_SPEED = register("speed", new MobEffect(MobEffectCategory.BENEFICIAL, 0x101010)
        .addAttributeModifier(Attributes.MOVEMENT_SPEED, uuid(), 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL));
    public static final MobEffect MOVEMENT_SLOWDOWN = register("slowness", new MobEffect(MobEffectCategory.HARMFUL, 0x1F2F3F)
        .addAttributeModifier(Attributes.MOVEMENT_SPEED, uuid(), -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
    public static final MobEffect DAMAGE_BOOST = register("strength", new MobEffect(MobEffectCategory.BENEFICIAL, 0x2E4E6E)
        .addAttributeModifier(Attributes.ATTACK_DAMAGE, uuid(), 3.0, AttributeModifier.Operation.ADDITION));
    public static final MobEffect HEAL = register("instant_health", new MobEffect(MobEffectCategory.BENEFICIAL, 0x3D6D9D));
    public static final MobEffect HARM = register("instant_damage", new MobEffect(MobEffectCategory.HARMFUL, 0x4C8CCC));
    public static final MobEffect REGENERATION = register("regeneration", new MobEffect(MobEffectCategory.BENEFICIAL, 0x5BABFB));
    public static final MobEffect DAMAGE_RESISTANCE = register("resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 0x6ACB2A));
    public static final MobEffect FIRE_RESISTANCE = register("fire_resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 0x79EA59));
    public static final MobEffect WATER_BREATHING = register("water_breathing", new MobEffect(MobEffectCategory.BENEFICIAL, 0x890988));
    public static final MobEffect INVISIBILITY = register("invisibility", new MobEffect(MobEffectCategory.BENEFICIAL, 0x9828B7));
    public static final MobEffect NIGHT_VISION = register("night_vision", new MobEffect(MobEffectCategory.BENEFICIAL, 0xA747E6));
    public static final MobEffect WEAKNESS = register("weakness", new MobEffect(MobEffectCategory.HARMFUL, 0xB66715)
        .addAttributeModifier(Attributes.ATTACK_DAMAGE, uuid(), -4.0, AttributeModifier.Operation.ADDITION));
    public static final MobEffect POISON = register("poison", new MobEffect(MobEffectCategory.HARMFUL, 0xC58644));
    public static final MobEffect WITHER = register("wither", new MobEffect(MobEffectCategory.HARMFUL, 0xD4A573));

    private static int next;

    private static String uuid() { return java.util.UUID.nameUUIDFromBytes(("minecraft:effect_modifier_" + next++).getBytes()).toString(); }

    private static MobEffect register(String name, MobEffect effect) {
        return Registry.register(Registry.MOB_EFFECT, "minecraft:" + name, effect);
    }
}
