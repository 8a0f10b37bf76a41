// Stand-in for Minecraft's net.minecraft.network.chat.BaseComponent (RSMC host stand-in).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Style and siblings shared by the text and translatable components. */
public abstract class BaseComponent implements MutableComponent {
    protected final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    @Override
    public Style getStyle() { return style; }

    @Override
    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public List<Component> getSiblings() { return siblings; }

    @Override
    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof BaseComponent c && getClass() == c.getClass() && siblings.equals(c.siblings) && style.equals(c.style);
    }

    @Override
    public int hashCode() { return Objects.hash(style, siblings); }

    /**
     * Gives the plain text; Minecraft's toString lists the style and siblings instead.
     */
    @Override
    public String toString() { return getString(); }
}
