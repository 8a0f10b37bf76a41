// Stand-in for Minecraft's net.minecraft.network.chat.TextComponent (RSMC host stand-in).
package net.minecraft.network.chat;

/** Literal text. */
public class TextComponent extends BaseComponent {
    public static final Component EMPTY = new TextComponent("");
    public static final Component f_131282_ = EMPTY;

    private final String text;

    public TextComponent(String text) { this.text = text; }

    public String getText() { return text; }

    public String m_131292_() { return getText(); }

    @Override
    public String getContents() { return text; }

    @Override
    public TextComponent plainCopy() { return new TextComponent(text); }

    @Override
    public boolean equals(Object o) { return o instanceof TextComponent t && text.equals(t.text) && super.equals(o); }

    @Override
    public int hashCode() { return 31 * super.hashCode() + text.hashCode(); }
}
