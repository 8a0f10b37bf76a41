// Stand-in for Forge's net.minecraftforge.client.ISkyRenderHandler (RSMC host stand-in); the level is the one-process Level.
package net.minecraftforge.client;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;

@FunctionalInterface
public interface ISkyRenderHandler {
    void render(int ticks, float partialTick, PoseStack poses, Level level, Minecraft minecraft);
}
