// Stand-in for Minecraft's net.minecraft.client.gui.components.AbstractWidget (RSMC host stand-in).
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget extends GuiComponent implements Widget, GuiEventListener {
    public int f_93620_;   // x
    public int f_93621_;   // y
    protected int f_93618_; // width
    protected int f_93619_; // height
    public boolean f_93623_ = true; // active
    public boolean f_93624_ = true; // visible
    protected boolean isHovered;
    private boolean focused;
    private Component message;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.f_93620_ = x;
        this.f_93621_ = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.message = message;
    }

    public int getX() {
        return f_93620_;
    }

    public void setX(int x) {
        f_93620_ = x;
    }

    public int getY() {
        return f_93621_;
    }

    public void setY(int y) {
        f_93621_ = y;
    }

    public int getWidth() {
        return f_93618_;
    }

    public void setWidth(int width) {
        f_93618_ = width;
    }

    public int getHeight() {
        return f_93619_;
    }

    public void setHeight(int height) {
        f_93619_ = height;
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public boolean isActive() {
        return f_93624_ && f_93623_;
    }

    public boolean m_93696_() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    @Override
    public void render(PoseStack poses, int mouseX, int mouseY, float partialTick) {
        if (!f_93624_) return;
        isHovered = isMouseOver(mouseX, mouseY);
        renderButton(poses, mouseX, mouseY, partialTick);
    }

    /** Draws the widget: its message, centred. */
    public void renderButton(PoseStack poses, int mouseX, int mouseY, float partialTick) {
        // Only the message is drawn here, while Minecraft's renderButton also draws the textured
        // button background.
        if (message != null) drawCenteredString(poses, Minecraft.getInstance().getFont(), message, f_93620_ + f_93618_ / 2,
                f_93621_ + (f_93619_ - 8) / 2, f_93623_ ? 0xFFFFFF : 0xA0A0A0);
    }

    public void onClick(double mouseX, double mouseY) {
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Unlike Minecraft, no click sound plays on a successful click.
        if (!isActive() || button != 0 || !isMouseOver(mouseX, mouseY)) return false;
        onClick(mouseX, mouseY);
        return true;
    }

    @Override
    public boolean isMouseOver(double mouseX, double mouseY) {
        // The active flag is ignored, so an inactive visible widget still counts as under the
        // mouse; Minecraft also requires active.
        return f_93624_ && mouseX >= f_93620_ && mouseY >= f_93621_ && mouseX < f_93620_ + f_93618_ && mouseY < f_93621_ + f_93619_;
    }
}
