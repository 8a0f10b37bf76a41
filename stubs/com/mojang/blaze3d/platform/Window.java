// Stand-in for Mojang's com.mojang.blaze3d.platform.Window (RSMC host stand-in): sizes only.
package com.mojang.blaze3d.platform;

/**
 * Unlike the real class, opens no native window; sizes are plain settable fields.
 */
public class Window {
    private int width = 854;
    private int height = 480;
    private double guiScale = 2;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public double getGuiScale() {
        return guiScale;
    }

    public int getGuiScaledWidth() {
        return (int) Math.ceil(width / guiScale);
    }

    public int getGuiScaledHeight() {
        return (int) Math.ceil(height / guiScale);
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setGuiScale(double guiScale) {
        this.guiScale = guiScale;
    }
}
