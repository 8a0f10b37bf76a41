// Stand-in for Minecraft's net.minecraft.client.gui.components.Widget (RSMC host stand-in).
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

public interface Widget {
    void render(PoseStack poses, int mouseX, int mouseY, float partialTick);
}
