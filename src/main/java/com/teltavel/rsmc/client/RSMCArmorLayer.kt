/*
 * Draws the mod's equipment on humanoid entities as an extra render layer. For each equipment
 * slot, it finds the stack in that slot, either a vanilla slot or the mod's equipment inventory,
 * and hands it to the item's own renderer. The parent model is passed along with it.
 */
package com.teltavel.rsmc.client

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.equipment.EquippableItem
import net.minecraft.client.model.HumanoidModel
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.entity.RenderLayerParent
import net.minecraft.client.renderer.entity.layers.RenderLayer
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

/** Draws the RSMC equipment a humanoid wears, each item by its equipment renderer, posed like the wearer. */
class RSMCArmorLayer<T : LivingEntity, M : HumanoidModel<T>>(parent: RenderLayerParent<T, M>) : RenderLayer<T, M>(parent) {

    override fun render(
        poses: PoseStack, bufferSource: MultiBufferSource, packedLight: Int, entity: T, limbSwing: Float,
        limbSwingAmount: Float, partialTick: Float, ageInTicks: Float, netHeadYaw: Float, headPitch: Float
    ) {
        // Slots are drawn in enum order, and later slots are drawn over earlier ones.
        for (slot in RSMCEquipmentSlot.values()) {
            val stack = getStack(entity, slot)
            val item = stack.item as? EquippableItem ?: continue
            // An equippable item placed in a slot other than its own is not drawn.
            if (item.equipmentSlot != slot) continue
            item.equipmentRenderer.render(stack, slot, entity, parentModel, poses, bufferSource, packedLight)
        }
    }

    /**
     * A slot with a parent reads the entity's vanilla equipment. Any other slot reads the mod's
     * equipment inventory at the slot's ordinal, so the enum order must match that inventory's
     * indices.
     */
    private fun getStack(entity: LivingEntity, slot: RSMCEquipmentSlot): ItemStack =
        slot.parent?.let { entity.getItemBySlot(it) } ?: entity.rsmc.equipment.inventory.getItem(slot.ordinal)
}
