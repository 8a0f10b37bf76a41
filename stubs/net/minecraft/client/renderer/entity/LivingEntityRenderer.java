// Stand-in for Minecraft's net.minecraft.client.renderer.entity.LivingEntityRenderer (RSMC host stand-in): model and layers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public final boolean addLayer(RenderLayer<T, M> layer) {
        return layers.add(layer);
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return addLayer(layer);
    }

    public List<RenderLayer<T, M>> getLayers() {
        return layers;
    }

    @Override
    public M getModel() {
        return model;
    }

    protected RenderType getRenderType(T entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        // Always cutout no-cull, where Minecraft picks by visibility, translucency and glow and
        // may return null.
        return RenderType.entityCutoutNoCull(m_5478_(entity));
    }

    protected RenderType m_7225_(T entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        return getRenderType(entity, bodyVisible, translucent, glowing);
    }

    /** Poses the model, picks the render type and renders each layer (nothing is drawn). */
    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack poses, MultiBufferSource bufferSource, int packedLight) {
        poses.pushPose();
        float age = entity.f_19797_ + partialTick;
        model.prepareMobModel(entity, 0f, 0f, partialTick);
        // Limb swing and head turn are zero, where Minecraft derives them from the entity.
        model.setupAnim(entity, 0f, 0f, age, 0f, 0f);
        RenderType type = m_7225_(entity, true, false, false);
        if (type != null) model.renderToBuffer(poses, bufferSource.getBuffer(type), packedLight, 655360, 1f, 1f, 1f, 1f);
        for (RenderLayer<T, M> layer : layers) layer.render(poses, bufferSource, packedLight, entity, 0f, 0f, partialTick, age, 0f, 0f);
        poses.popPose();
    }
}
