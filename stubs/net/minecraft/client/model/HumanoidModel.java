// Stand-in for Minecraft's net.minecraft.client.model.HumanoidModel (RSMC host stand-in): the parts, drawing nothing.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart head;
    public final ModelPart hat;
    public final ModelPart body;
    public final ModelPart rightArm;
    public final ModelPart leftArm;
    public final ModelPart rightLeg;
    public final ModelPart leftLeg;
    public boolean crouching;

    /** The humanoid mesh: head, hat, body, arms and legs, grown by the deformation. */
    public static MeshDefinition createMesh(CubeDeformation deformation, float yOffset) {
        // yOffset is ignored and no cubes are added, while Minecraft's mesh gives every part its
        // boxes and pivot, shifted by yOffset.
        return new MeshDefinition(deformation, List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"));
    }

    public HumanoidModel(ModelPart root) {
        head = root.getChild("head");
        hat = root.getChild("hat");
        body = root.getChild("body");
        rightArm = root.getChild("right_arm");
        leftArm = root.getChild("left_arm");
        rightLeg = root.getChild("right_leg");
        leftLeg = root.getChild("left_leg");
    }

    public List<ModelPart> parts() {
        return List.of(head, hat, body, rightArm, leftArm, rightLeg, leftLeg);
    }

    public void setAllVisible(boolean visible) {
        for (ModelPart part : parts()) part.visible = visible;
    }

    public void copyPropertiesTo(HumanoidModel<T> other) {
        other.attackTime = attackTime;
        other.riding = riding;
        other.young = young;
        other.crouching = crouching;
        List<ModelPart> mine = parts(), theirs = other.parts();
        for (int i = 0; i < mine.size(); i++) theirs.get(i).copyFrom(mine.get(i));
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Only the head and hat turn, while Minecraft also swings arms and legs and poses
        // crouching, riding and attacks.
        head.yRot = netHeadYaw * ((float) Math.PI / 180f);
        head.xRot = headPitch * ((float) Math.PI / 180f);
        hat.copyFrom(head);
    }

    @Override
    public void renderToBuffer(PoseStack poses, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        for (ModelPart part : parts()) part.render(poses, buffer, packedLight, packedOverlay);
    }
}
