// Stand-in for Forge's net.minecraftforge.client.gui.GuiUtils (RSMC host stand-in): draws nothing.
package net.minecraftforge.client.gui;

import com.mojang.math.Matrix4f;

public class GuiUtils {
    /**
     * Forge's version fills this rectangle with a vertical gradient from startColor to endColor.
     */
    public static void drawGradientRect(Matrix4f pose, int zLevel, int left, int top, int right, int bottom, int startColor, int endColor) {
    }
}
