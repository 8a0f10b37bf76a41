/*
 * Draws a humanoid's head-slot item, skipping armour and equippable items, at the pose of the
 * model's head. The item's own stack renderer is used when it has one, and a shared fallback
 * renderer otherwise.
 */
package com.teltavel.rsmc.client

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.item.equipment.EquippableItem
import net.minecraft.client.Minecraft
import net.minecraft.client.model.HumanoidModel
import net.minecraft.client.model.geom.EntityModelSet
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.block.model.ItemTransforms
import net.minecraft.client.renderer.entity.RenderLayerParent
import net.minecraft.client.renderer.entity.layers.RenderLayer
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ArmorItem
import net.minecraftforge.client.IItemRenderProperties
import net.minecraftforge.client.RenderProperties

/**
 * Draws what a humanoid wears on its head that is not armour (a head, a block...), on its head:
 * by the item's own renderer, else by one made with the renderer's model set.
 */
class RSMCHeadLayer<T : LivingEntity, M : HumanoidModel<T>>(parent: RenderLayerParent<T, M>, modelSet: EntityModelSet) : RenderLayer<T, M>(parent) {

    /**
     * Built once for each layer and used for every entity it draws, but only for items whose
     * render properties are the dummy.
     */
    private val renderer = BlockEntityWithoutLevelRenderer(Minecraft.getInstance().blockEntityRenderDispatcher, modelSet)

    override fun render(
        poses: PoseStack, bufferSource: MultiBufferSource, packedLight: Int, entity: T, limbSwing: Float,
        limbSwingAmount: Float, partialTick: Float, ageInTicks: Float, netHeadYaw: Float, headPitch: Float
    ) {
        val stack = entity.getItemBySlot(EquipmentSlot.HEAD)
        // These kinds of item are never drawn by this layer.
        if (stack.isEmpty || stack.item is ArmorItem || stack.item is EquippableItem) return
        val head = parentModel.head
        poses.pushPose()
        head.translateAndRotate(poses)
        // Shifts along y by -0.25 in head space, then scales by 0.625 with y and z flipped; an
        // item one unit tall ends up 0.625 of a block.
        poses.translate(0.0, -0.25, 0.0)
        poses.scale(SCALE, -SCALE, -SCALE)
        val properties = RenderProperties.get(stack)
        // An identity check, so only the exact dummy object selects the fallback renderer.
        val itemRenderer = if (properties === IItemRenderProperties.DUMMY) renderer else properties.itemStackRenderer
        itemRenderer.renderByItem(stack, ItemTransforms.TransformType.HEAD, poses, bufferSource, packedLight, NO_OVERLAY)
        // Matches the push above so later layers get the pose stack as it was; an exception thrown
        // in between would leave it pushed.
        poses.popPose()
    }

    companion object {
        private const val SCALE = 0.625f
        private const val NO_OVERLAY = 655360
    }
}
