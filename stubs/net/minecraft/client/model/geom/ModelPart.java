// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelPart (RSMC host stand-in): pose and children, no cubes.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix4f;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ModelPart {
    public float x, y, z;
    public float xRot, yRot, zRot;
    public boolean visible = true;
    private final Map<String, ModelPart> children;

    public ModelPart(Map<String, ModelPart> children) {
        this.children = new LinkedHashMap<>(children);
    }

    /** The named child; a part baked here has every child a model asks for. */
    public ModelPart getChild(String name) {
        // Minecraft throws on an unknown child name; this stub makes an empty child instead.
        return children.computeIfAbsent(name, n -> new ModelPart(Map.of()));
    }

    public Map<String, ModelPart> getChildren() {
        return children;
    }

    public void copyFrom(ModelPart other) {
        x = other.x;
        y = other.y;
        z = other.z;
        xRot = other.xRot;
        yRot = other.yRot;
        zRot = other.zRot;
    }

    /** Moves the poses to this part's pivot and turns them as the part is turned. */
    public void translateAndRotate(PoseStack poses) {
        poses.translate(x / 16.0, y / 16.0, z / 16.0);
        Matrix4f pose = poses.last().pose();
        pose.rotate(0, 1, zRot);
        pose.rotate(2, 0, yRot);
        pose.rotate(1, 2, xRot);
    }

    public void render(PoseStack poses, VertexConsumer buffer, int packedLight, int packedOverlay) {
    }
}
