// Stand-in for Minecraft's net.minecraft.network.chat.Component (RSMC host stand-in).
package net.minecraft.network.chat;

import net.minecraft.util.FormattedCharSequence;

import java.util.List;

/** Chat text: own contents, a style and appended siblings. */
public interface Component extends FormattedText {
    Style getStyle();

    /** The text of this component alone (a translatable one: its rendered translation). */
    String getContents();

    List<Component> getSiblings();

    /** A copy of this component alone, without style or siblings. */
    MutableComponent plainCopy();

    default MutableComponent copy() {
        MutableComponent copy = plainCopy();
        copy.setStyle(getStyle());
        for (Component sibling : getSiblings()) copy.append(sibling.copy());
        return copy;
    }

    /** The plain text: own contents followed by the siblings' text. */
    @Override
    default String getString() {
        StringBuilder sb = new StringBuilder(getContents());
        for (Component sibling : getSiblings()) sb.append(sibling.getString());
        return sb.toString();
    }

    default FormattedCharSequence getVisualOrderText() {
        return FormattedCharSequence.forward(getString(), getStyle());
    }

    static Component nullToEmpty(String text) {
        return text != null ? new TextComponent(text) : TextComponent.EMPTY;
    }
}
