// Stand-in for Forge's net.minecraftforge.client.ICloudRenderHandler (RSMC host stand-in); the level is the one-process Level.
package net.minecraftforge.client;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;

@FunctionalInterface
public interface ICloudRenderHandler {
    void render(int ticks, float partialTick, PoseStack poses, Level level, Minecraft minecraft, double camX, double camY, double camZ);
}
