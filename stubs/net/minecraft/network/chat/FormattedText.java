// Stand-in for Minecraft's net.minecraft.network.chat.FormattedText (RSMC host stand-in).
package net.minecraft.network.chat;

/** Text that can be rendered as a plain string. */
public interface FormattedText {
    String getString();
}
