// Stand-in for GeckoLib 3's software.bernie.geckolib3.renderers.geo.GeoEntityRenderer (RSMC host stand-in): animates, draws nothing.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public abstract class GeoEntityRenderer<T extends LivingEntity & IAnimatable> extends EntityRenderer<T> {
    protected final AnimatedGeoModel<T> modelProvider;

    protected GeoEntityRenderer(EntityRendererProvider.Context context, AnimatedGeoModel<T> modelProvider) {
        super(context);
        this.modelProvider = modelProvider;
    }

    public AnimatedGeoModel<T> getGeoModelProvider() {
        return modelProvider;
    }

    @Override
    public ResourceLocation getTextureLocation(T entity) {
        return modelProvider.getTextureLocation(entity);
    }

    public RenderType getRenderType(T animatable, float partialTick, PoseStack poses, MultiBufferSource bufferSource,
                                    VertexConsumer buffer, int packedLight, ResourceLocation texture) {
        return RenderType.entityCutoutNoCull(texture);
    }

    /** Runs the entity's animation controllers and picks its render type (nothing is drawn). */
    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack poses, MultiBufferSource bufferSource, int packedLight) {
        modelProvider.setLivingAnimations(entity, entity.getId(), partialTick);
        // The returned render type is dropped, whereas GeckoLib uses it to fetch the buffer the
        // model's bones are drawn into.
        getRenderType(entity, partialTick, poses, bufferSource, null, packedLight, getTextureLocation(entity));
    }
}
