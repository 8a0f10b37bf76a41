// Stand-in for Minecraft's net.minecraft.world.effect.MobEffectCategory (RSMC host stand-in).
package net.minecraft.world.effect;

public enum MobEffectCategory { BENEFICIAL, HARMFUL, NEUTRAL }
