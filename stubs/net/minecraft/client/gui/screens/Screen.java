// Stand-in for Minecraft's net.minecraft.client.gui.screens.Screen (RSMC host stand-in).
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.network.chat.Component;

public abstract class Screen extends GuiComponent implements Widget, GuiEventListener {
    protected final Component f_96539_; // title
    public int f_96543_; // width
    public int f_96544_; // height
    protected Minecraft minecraft;
    protected Font font;
    protected ItemRenderer itemRenderer;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Widget> renderables = new ArrayList<>();
    private GuiEventListener focused;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public Component getTitle() {
        return f_96539_;
    }

    public int getWidth() {
        return f_96543_;
    }

    public int getHeight() {
        return f_96544_;
    }

    public static boolean hasShiftDown() {
        // Reads the sneak key mapping, while Minecraft checks the physical left and right Shift
        // keys, so a rebound sneak key changes the answer here.
        return Minecraft.getInstance().options.keyShift.isDown();
    }

    public static boolean m_96638_() {
        return hasShiftDown();
    }

    /** Called by Minecraft.setScreen and on resize: sets the size, clears the widgets and calls init(). */
    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.getFont();
        this.itemRenderer = minecraft.getItemRenderer();
        this.f_96543_ = width;
        this.f_96544_ = height;
        clearWidgets();
        focused = null;
        m_7856_();
    }

    protected void init() {
    }

    protected void m_7856_() {
        init();
    }

    public <T extends GuiEventListener & Widget> T addRenderableWidget(T widget) {
        renderables.add(widget);
        children.add(widget);
        return widget;
    }

    public <T extends GuiEventListener & Widget> T m_142416_(T widget) {
        return addRenderableWidget(widget);
    }

    public <T extends Widget> T addRenderableOnly(T widget) {
        renderables.add(widget);
        return widget;
    }

    public <T extends GuiEventListener> T addWidget(T widget) {
        children.add(widget);
        return widget;
    }

    public void removeWidget(GuiEventListener widget) {
        children.remove(widget);
        renderables.remove(widget);
    }

    protected void clearWidgets() {
        children.clear();
        renderables.clear();
    }

    public List<? extends GuiEventListener> children() {
        return children;
    }

    public GuiEventListener getFocused() {
        return focused;
    }

    public void setFocused(GuiEventListener listener) {
        if (focused instanceof AbstractWidget w && focused != listener) w.setFocused(false);
        focused = listener;
        if (listener instanceof AbstractWidget w) w.setFocused(true);
    }

    @Override
    public void render(PoseStack poses, int mouseX, int mouseY, float partialTick) {
        for (Widget widget : new ArrayList<>(renderables)) widget.render(poses, mouseX, mouseY, partialTick);
    }

    public void m_6305_(PoseStack poses, int mouseX, int mouseY, float partialTick) {
        render(poses, mouseX, mouseY, partialTick);
    }

    /**
     * Draws nothing, while Minecraft darkens the world behind the screen or draws the dirt
     * background when no world is loaded.
     */
    public void renderBackground(PoseStack poses) {
    }

    public void m_7333_(PoseStack poses) {
        renderBackground(poses);
    }

    public void renderTooltip(PoseStack poses, Component text, int mouseX, int mouseY) {
        renderComponentTooltip(poses, List.of(text), mouseX, mouseY);
    }

    /**
     * Only the lines are drawn, 10 pixels apart, starting 12 right of and 12 above the mouse;
     * Minecraft also draws the tooltip box and keeps it on screen.
     */
    public void renderComponentTooltip(PoseStack poses, List<Component> lines, int mouseX, int mouseY) {
        int y = mouseY - 12;
        for (Component line : lines) {
            font.drawShadow(poses, line, mouseX + 12, y, 0xFFFFFF);
            y += 10;
        }
    }

    public void tick() {
    }

    public boolean isPauseScreen() {
        return true;
    }

    public boolean m_7043_() {
        return isPauseScreen();
    }

    public boolean shouldCloseOnEsc() {
        return true;
    }

    public void onClose() {
        minecraft.setScreen(null);
    }

    /** Called when the screen is replaced or closed. */
    public void removed() {
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : new ArrayList<>(children)) {
            if (child.mouseClicked(mouseX, mouseY, button)) {
                setFocused(child);
                return true;
            }
        }
        return false;
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double delta) {
        for (GuiEventListener child : new ArrayList<>(children))
            if (child.isMouseOver(mouseX, mouseY) && child.mouseScrolled(mouseX, mouseY, delta)) return true;
        return false;
    }

    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        return mouseScrolled(mouseX, mouseY, delta);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Tab does not move focus here as it does in Minecraft; only Esc is handled before the
        // focused child.
        if (keyCode == 256 && shouldCloseOnEsc()) {
            onClose();
            return true;
        }
        return focused != null && focused.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean charTyped(char c, int modifiers) {
        return focused != null && focused.charTyped(c, modifiers);
    }
}
