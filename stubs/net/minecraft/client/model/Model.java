// Stand-in for Minecraft's net.minecraft.client.model.Model (RSMC host stand-in).
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public abstract class Model {
    public abstract void renderToBuffer(PoseStack poses, VertexConsumer buffer, int packedLight, int packedOverlay,
                                        float red, float green, float blue, float alpha);
}
