/*
 * Same choice as EntityLibraryEntityDataClosure: cutout, no-cull entity rendering, so clear pixels
 * are skipped and back faces show.
 */
package com.teltavel.rsmc.library.entity

import net.minecraft.client.renderer.RenderType
import net.minecraft.resources.ResourceLocation

internal object EntityLibraryEntityDataClosure3 : (ResourceLocation) -> RenderType {
    override fun invoke(texture: ResourceLocation): RenderType = RenderType.entityCutoutNoCull(texture)
}
