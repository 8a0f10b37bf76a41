// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher (RSMC host stand-in).
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.Map;
import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderDispatcher {
    private final Font font;
    private final EntityModelSet entityModelSet;
    private Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers;

    public BlockEntityRenderDispatcher(Font font, EntityModelSet entityModelSet) {
        this.font = font;
        this.entityModelSet = entityModelSet;
    }

    /** (Re)creates the renderers from the registered providers. */
    public void onResourceManagerReload() {
        renderers = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context(this, entityModelSet, font));
    }

    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> getRenderer(E blockEntity) {
        // Creates the renderers on first use, where Minecraft returns null until a reload has
        // filled them.
        if (renderers == null) onResourceManagerReload();
        return (BlockEntityRenderer<E>) renderers.get(blockEntity.getType());
    }

    public <E extends BlockEntity> void render(E blockEntity, float partialTick, PoseStack poses, MultiBufferSource bufferSource) {
        BlockEntityRenderer<E> renderer = getRenderer(blockEntity);
        // Fixed light and overlay values; Minecraft reads the block's light from its level.
        if (renderer != null) renderer.render(blockEntity, partialTick, poses, bufferSource, 15728880, 655360);
    }

    public <E extends BlockEntity> void renderItem(E blockEntity, PoseStack poses, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        BlockEntityRenderer<E> renderer = getRenderer(blockEntity);
        if (renderer != null) renderer.render(blockEntity, 0f, poses, bufferSource, packedLight, packedOverlay);
    }
}
