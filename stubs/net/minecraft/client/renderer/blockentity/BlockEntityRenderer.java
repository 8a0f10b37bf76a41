// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.BlockEntityRenderer (RSMC host stand-in).
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRenderer<T extends BlockEntity> {
    void render(T blockEntity, float partialTick, PoseStack poses, MultiBufferSource bufferSource, int packedLight, int packedOverlay);
}
