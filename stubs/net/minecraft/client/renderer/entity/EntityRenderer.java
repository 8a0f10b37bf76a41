// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderer (RSMC host stand-in).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected float shadowRadius;
    protected float shadowStrength = 1f;
    private final Font font;

    protected EntityRenderer(EntityRendererProvider.Context context) {
        this.font = context.getFont();
    }

    public abstract ResourceLocation getTextureLocation(T entity);

    public ResourceLocation m_5478_(T entity) {
        return getTextureLocation(entity);
    }

    /**
     * Empty here, where Minecraft's base render draws the name tag when the entity should show
     * one.
     */
    public void render(T entity, float entityYaw, float partialTick, PoseStack poses, MultiBufferSource bufferSource, int packedLight) {
    }

    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poses, MultiBufferSource bufferSource, int packedLight) {
        render(entity, entityYaw, partialTick, poses, bufferSource, packedLight);
    }

    public Font getFont() {
        return font;
    }
}
