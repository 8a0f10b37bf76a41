// Stand-in for Minecraft's net.minecraft.ResourceLocationException (RSMC host stand-in).
package net.minecraft;

public class ResourceLocationException extends RuntimeException {
    public ResourceLocationException(String message) { super(message); }
}
