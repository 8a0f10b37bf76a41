// Stand-in for Minecraft's net.minecraft.client.Option (RSMC host stand-in).
package net.minecraft.client;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;

public abstract class Option {
    private final Component caption;

    public Option(String captionKey) {
        this.caption = new TranslatableComponent(captionKey);
    }

    /** Creates the widget that edits this option (createButton). */
    public abstract AbstractWidget m_7496_(Options options, int x, int y, int width);

    public Component getCaption() {
        return caption;
    }
}
