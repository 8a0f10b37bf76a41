package com.teltavel.rsmc.item.equipment

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.model.HumanoidModel
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

/** Draws an equipped item on its wearer. */
interface EquipmentRenderer {
    /** Draws [stack], worn in [slot] by [entity], posed like the wearer's [parent] model. */
    fun render(
        stack: ItemStack,
        slot: RSMCEquipmentSlot,
        entity: LivingEntity,
        parent: HumanoidModel<*>,
        poses: PoseStack,
        buffers: MultiBufferSource,
        packedLight: Int
    )
}
