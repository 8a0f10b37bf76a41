// Stand-in for Minecraft's net.minecraft.client.gui.GuiComponent (RSMC host stand-in): fills and blits draw nothing, text goes to the Font.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public abstract class GuiComponent {
    public static final ResourceLocation f_93098_ = new ResourceLocation("textures/gui/icons.png");
    private int blitOffset;

    public int getBlitOffset() {
        return blitOffset;
    }

    public void setBlitOffset(int blitOffset) {
        this.blitOffset = blitOffset;
    }

    /**
     * Draws nothing in this stub, unlike Minecraft, where fill paints the rectangle in the given
     * ARGB colour.
     */
    public static void fill(PoseStack poses, int x1, int y1, int x2, int y2, int color) {
    }

    public static void m_93172_(PoseStack poses, int x1, int y1, int x2, int y2, int color) {
        fill(poses, x1, y1, x2, y2, color);
    }

    /**
     * Both blit overloads draw nothing here, while Minecraft draws the texture region.
     */
    public void blit(PoseStack poses, int x, int y, int u, int v, int width, int height) {
    }

    public static void blit(PoseStack poses, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    }

    public static void m_93133_(PoseStack poses, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        blit(poses, x, y, u, v, width, height, textureWidth, textureHeight);
    }

    public static void drawString(PoseStack poses, Font font, String text, int x, int y, int color) {
        font.drawShadow(poses, text, x, y, color);
    }

    public static void drawString(PoseStack poses, Font font, Component text, int x, int y, int color) {
        font.drawShadow(poses, text, x, y, color);
    }

    public static void drawCenteredString(PoseStack poses, Font font, String text, int x, int y, int color) {
        font.drawShadow(poses, text, x - font.width(text) / 2f, y, color);
    }

    public static void drawCenteredString(PoseStack poses, Font font, Component text, int x, int y, int color) {
        font.drawShadow(poses, text, x - font.width(text) / 2f, y, color);
    }
}
