// Stand-in for Minecraft's net.minecraft.world.level.block.Rotation (RSMC host stand-in).
package net.minecraft.world.level.block;

/** A rotation about the vertical axis in quarter turns. */
public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;
}
