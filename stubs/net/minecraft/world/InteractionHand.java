// Stand-in for Minecraft's net.minecraft.world.InteractionHand (RSMC host stand-in).
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
