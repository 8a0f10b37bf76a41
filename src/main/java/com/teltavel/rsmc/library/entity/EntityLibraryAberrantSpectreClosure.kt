/*
 * Maps an entity texture to Minecraft's translucent entity render type, which blends partly
 * transparent pixels instead of cutting them out.
 */
package com.teltavel.rsmc.library.entity

import net.minecraft.client.renderer.RenderType
import net.minecraft.resources.ResourceLocation

// Aberrant spectres are drawn see-through
internal object EntityLibraryAberrantSpectreClosure : (ResourceLocation) -> RenderType {
    override fun invoke(texture: ResourceLocation): RenderType = RenderType.entityTranslucent(texture)
}
