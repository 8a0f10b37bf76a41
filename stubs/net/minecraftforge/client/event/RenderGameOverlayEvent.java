// Stand-in for Forge's net.minecraftforge.client.event.RenderGameOverlayEvent (RSMC host stand-in): the HUD render hook.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event {
    /**
     * This stub has fewer element types than Forge's enum, which also lists entries such as
     * PORTAL, ARMOR and AIR.
     */
    public enum ElementType { ALL, HELMET, CROSSHAIRS, HEALTH, FOOD, HOTBAR, EXPERIENCE, TEXT, CHAT, DEBUG, LAYER }

    private final PoseStack poses;
    private final float partialTicks;
    private final Window window;
    private final ElementType type;

    public RenderGameOverlayEvent(PoseStack poses, float partialTicks, Window window, ElementType type) {
        this.poses = poses;
        this.partialTicks = partialTicks;
        this.window = window;
        this.type = type;
    }

    public PoseStack getMatrixStack() {
        return poses;
    }

    public float getPartialTicks() {
        return partialTicks;
    }

    public Window getWindow() {
        return window;
    }

    public ElementType getType() {
        return type;
    }

    @Cancelable
    public static class Pre extends RenderGameOverlayEvent {
        public Pre(PoseStack poses, float partialTicks, Window window, ElementType type) {
            super(poses, partialTicks, window, type);
        }
    }

    public static class Post extends RenderGameOverlayEvent {
        public Post(PoseStack poses, float partialTicks, Window window, ElementType type) {
            super(poses, partialTicks, window, type);
        }
    }
}
