// Stand-in for Minecraft's net.minecraft.commands.arguments.EntityAnchorArgument (RSMC host stand-in).
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
    /** The point of an entity that looks at a target: its feet or its eyes. */
    public enum Anchor {
        FEET, EYES
    }
}
