// Stand-in for Minecraft's net.minecraft.world.level.material.PushReaction (RSMC host stand-in).
package net.minecraft.world.level.material;

/** How a block reacts to a piston: moved normally, or blocking it. */
public enum PushReaction {
    /**
     * Minecraft also has DESTROY, IGNORE and PUSH_ONLY.
     */
    NORMAL, BLOCK
}
