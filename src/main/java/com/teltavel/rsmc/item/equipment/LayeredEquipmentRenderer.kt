/*
 * Renders worn equipment: a model from the factory takes the wearer's pose, shows only the slot's
 * parts, and is drawn once for each layer, tinted with that layer's colour.
 */
package com.teltavel.rsmc.item.equipment

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.equipment.layer.TextureLayer
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.model.HumanoidModel
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.RenderType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

/**
 * Draws the parts of [model] the slot shows, posed like the wearer, once per texture layer
 * (bottom first) in the layer's colour; layers without a texture or colour for the stack are skipped.
 */
open class LayeredEquipmentRenderer(
    private val layers: List<TextureLayer>,
    private val model: () -> HumanoidModel<*>
) : EquipmentRenderer {

    @Suppress("UNCHECKED_CAST")
    override fun render(
        stack: ItemStack,
        slot: RSMCEquipmentSlot,
        entity: LivingEntity,
        parent: HumanoidModel<*>,
        poses: PoseStack,
        buffers: MultiBufferSource,
        packedLight: Int
    ) {
        val model = model() as HumanoidModel<LivingEntity>
        (parent as HumanoidModel<LivingEntity>).copyPropertiesTo(model)
        // All parts are hidden first, so only the parts the slot's showModel turns on are drawn;
        // without a showModel nothing is shown.
        model.setAllVisible(false)
        slot.showModel?.invoke(model)

        for (layer in layers) {
            val texture = layer.getTexture(stack) ?: continue
            val color = layer.getColor(stack) ?: continue
            // Layers with alpha use the translucent entity type; the others are cut out without
            // culling.
            val type = if (layer.enableAlpha) RenderType.entityTranslucent(texture) else RenderType.entityCutoutNoCull(texture)
            // The colour is read as 0xRRGGBB. For example, 0xFF8000 gives red 1.0, green 128/255 ≈
            // 0.5 and blue 0.
            val red = (color shr 16 and 0xFF) / 255f
            val green = (color shr 8 and 0xFF) / 255f
            val blue = (color and 0xFF) / 255f
            model.renderToBuffer(poses, buffers.getBuffer(type), packedLight, NO_OVERLAY, red, green, blue, 1f)
        }
    }

    companion object {
        private const val NO_OVERLAY = 655360
    }
}
