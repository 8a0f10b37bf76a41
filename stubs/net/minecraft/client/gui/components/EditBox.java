// Stand-in for Minecraft's net.minecraft.client.gui.components.EditBox (RSMC host stand-in): a one-line text field.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.function.Consumer;
import java.util.function.Predicate;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private int frame;
    private boolean bordered = true;
    private boolean editable = true;
    private int textColor = 0xE0E0E0;
    private Consumer<String> responder;
    private Predicate<String> filter = s -> true;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void tick() {
        frame++;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String text) {
        if (!filter.test(text)) return;
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (responder != null) responder.accept(value);
    }

    public void insertText(String text) {
        // Appends at the end, because this stub keeps no cursor; Minecraft inserts at the cursor
        // and replaces any selection.
        setValue(value + text);
    }

    public void deleteChars(int count) {
        setValue(value.substring(0, Math.max(0, value.length() - count)));
    }

    public void setResponder(Consumer<String> responder) {
        this.responder = responder;
    }

    public void setFilter(Predicate<String> filter) {
        this.filter = filter;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        if (value.length() > maxLength) setValue(value);
    }

    public void setBordered(boolean bordered) {
        this.bordered = bordered;
    }

    public boolean isBordered() {
        return bordered;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setFocus(boolean focused) {
        setFocused(focused);
    }

    public boolean canConsumeInput() {
        return f_93624_ && m_93696_() && editable;
    }

    @Override
    public boolean charTyped(char c, int modifiers) {
        if (!canConsumeInput() || c < ' ' || c == 127) return false;
        insertText(String.valueOf(c));
        return true;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Only Backspace is handled, while Minecraft also handles Delete, arrows, Home, End and
        // the select-all, copy, cut and paste shortcuts.
        if (!canConsumeInput() || keyCode != 259) return false;
        deleteChars(1);
        return true;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (!f_93624_) return false;
        boolean inside = isMouseOver(mouseX, mouseY);
        setFocused(inside);
        return inside && button == 0;
    }

    @Override
    public void renderButton(PoseStack poses, int mouseX, int mouseY, float partialTick) {
        // Only the text is drawn, with no border, cursor or selection as in Minecraft.
        font.drawShadow(poses, value, f_93620_ + (bordered ? 4 : 0), f_93621_ + (f_93619_ - 8) / 2f, textColor);
    }
}
