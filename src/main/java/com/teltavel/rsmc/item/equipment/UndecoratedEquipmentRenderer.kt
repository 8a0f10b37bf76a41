package com.teltavel.rsmc.item.equipment

import com.teltavel.rsmc.item.equipment.layer.BasicTextureLayer
import com.teltavel.rsmc.util.rsmcRL
import net.minecraft.client.model.HumanoidModel

/** Draws one untinted texture, textures/models/armor/[texture].png, on the model (see-through where [translucent]). */
class UndecoratedEquipmentRenderer(
    texture: String,
    translucent: Boolean = false,
    model: () -> HumanoidModel<*>
) : LayeredEquipmentRenderer(
    listOf(BasicTextureLayer(rsmcRL("textures/models/armor/$texture.png"), 0xFFFFFF, translucent)),
    model
)
