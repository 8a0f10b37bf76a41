// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent (RSMC host stand-in).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import java.util.function.UnaryOperator;

/** A component whose style and siblings can be changed (the changes return this). */
public interface MutableComponent extends Component {
    MutableComponent setStyle(Style style);

    MutableComponent append(Component sibling);

    default MutableComponent m_7220_(Component sibling) { return append(sibling); }

    default MutableComponent append(String text) { return append(new TextComponent(text)); }

    default MutableComponent m_130946_(String text) { return append(text); }

    default MutableComponent withStyle(Style style) { return setStyle(style.applyTo(getStyle())); }

    default MutableComponent withStyle(UnaryOperator<Style> modifier) { return setStyle(modifier.apply(getStyle())); }

    default MutableComponent withStyle(ChatFormatting formatting) { return setStyle(getStyle().applyFormat(formatting)); }

    default MutableComponent m_130940_(ChatFormatting formatting) { return withStyle(formatting); }

    default MutableComponent withStyle(ChatFormatting... formattings) { return setStyle(getStyle().applyFormats(formattings)); }

}
