// Stand-in for Minecraft's net.minecraft.util.FormattedCharSequence (RSMC host stand-in).
package net.minecraft.util;

import net.minecraft.network.chat.Style;

/** A piece of text ready to draw: its characters and its style. */
public interface FormattedCharSequence {
    FormattedCharSequence EMPTY = forward("", Style.EMPTY);

    String getText();

    default Style getStyle() { return Style.EMPTY; }

    static FormattedCharSequence forward(String text, Style style) {
        return new FormattedCharSequence() {
            @Override public String getText() { return text; }

            @Override public Style getStyle() { return style; }

            @Override public String toString() { return text; }
        };
    }
}
