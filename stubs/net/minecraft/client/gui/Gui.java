// Stand-in for Minecraft's net.minecraft.client.gui.Gui (RSMC host stand-in): the HUD; rendering posts the overlay events.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class Gui extends GuiComponent {
    protected final Minecraft minecraft;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** Renders the HUD: RenderGameOverlayEvent.Pre(ALL) and, unless cancelled, .Post(ALL) on the Forge bus. */
    public void render(PoseStack poses, float partialTick) {
        RenderGameOverlayEvent.ElementType all = RenderGameOverlayEvent.ElementType.ALL;
        if (MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(poses, partialTick, minecraft.getWindow(), all))) return;
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(poses, partialTick, minecraft.getWindow(), all));
    }
}
