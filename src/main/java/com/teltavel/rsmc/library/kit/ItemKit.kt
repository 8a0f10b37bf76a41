package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.util.rsmcRL
import com.teltavel.rsmc.util.translate
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation

/*
 * Base for a named material kit with a weight used for weighted random selection.
 */
abstract class ItemKit(
    val materialName: String,
    val weight: Float,
    val type: String = "type"
) {


    fun getDisplayName(type: String): TranslatableComponent {
        return translate("material.rsmc.${type}.${materialName}")
    }

    val displayName: TranslatableComponent = translate("material.rsmc.${type}.${materialName}")
    val resourceLocation: ResourceLocation = rsmcRL(materialName)
}
