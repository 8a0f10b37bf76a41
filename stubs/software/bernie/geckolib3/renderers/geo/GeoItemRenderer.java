// Stand-in for GeckoLib 3's software.bernie.geckolib3.renderers.geo.GeoItemRenderer (RSMC host stand-in): animates, draws nothing.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GeoItemRenderer<T> extends BlockEntityWithoutLevelRenderer {
    protected AnimatedGeoModel<T> modelProvider;
    protected ItemStack currentItemStack;

    public GeoItemRenderer(AnimatedGeoModel<T> modelProvider) {
        super(Minecraft.getInstance().getBlockEntityRenderDispatcher(), Minecraft.getInstance().getEntityModels());
        this.modelProvider = modelProvider;
    }

    public AnimatedGeoModel<T> getGeoModelProvider() {
        return modelProvider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void renderByItem(ItemStack stack, ItemTransforms.TransformType transformType, PoseStack poses,
                             MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        currentItemStack = stack;
        T animatable = (T) stack.m_41720_();
        // All stacks of one item share one animation instance here, keyed by the item's identity
        // hash; GeckoLib keys item animations by an id stored on each stack.
        modelProvider.setLivingAnimations(animatable, System.identityHashCode(animatable), Minecraft.getInstance().getFrameTime());
    }

    public ResourceLocation getTextureLocation(T instance) {
        return modelProvider.getTextureLocation(instance);
    }
}
