// Stand-in for Minecraft's net.minecraft.client.gui.components.Button (RSMC host stand-in).
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    @FunctionalInterface
    public interface OnPress {
        void m_93750_(Button button);
    }

    protected final OnPress onPress;

    public Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public void onPress() {
        onPress.m_93750_(this);
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        onPress();
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Enter, space and keypad Enter press the button, but unlike Minecraft no click sound
        // plays.
        if (!isActive() || !m_93696_() || keyCode != 257 && keyCode != 32 && keyCode != 335) return false;
        onPress();
        return true;
    }
}
