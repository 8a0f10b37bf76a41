// Stand-in for Minecraft's net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer (RSMC host stand-in).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.world.item.ItemStack;

public class BlockEntityWithoutLevelRenderer {
    protected final BlockEntityRenderDispatcher blockEntityRenderDispatcher;
    protected final EntityModelSet entityModelSet;

    public BlockEntityWithoutLevelRenderer(BlockEntityRenderDispatcher dispatcher, EntityModelSet modelSet) {
        this.blockEntityRenderDispatcher = dispatcher;
        this.entityModelSet = modelSet;
    }

    /** Renders an item drawn by code; the vanilla ones (chests, shields...) draw nothing here. */
    public void renderByItem(ItemStack stack, ItemTransforms.TransformType transformType, PoseStack poses,
                             MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
    }
}
