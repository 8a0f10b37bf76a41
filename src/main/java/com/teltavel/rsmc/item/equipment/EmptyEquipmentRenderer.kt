package com.teltavel.rsmc.item.equipment

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.model.HumanoidModel
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

/** For equipment that is not seen when worn (ammunition): there is nothing to draw. */
object EmptyEquipmentRenderer : EquipmentRenderer {
    override fun render(
        stack: ItemStack,
        slot: RSMCEquipmentSlot,
        entity: LivingEntity,
        parent: HumanoidModel<*>,
        poses: PoseStack,
        buffers: MultiBufferSource,
        packedLight: Int
    ) = Unit
}
