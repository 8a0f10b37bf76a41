/*
 * Supplies the cutout-mipped render type by calling RenderType.cutoutMipped() each time it is
 * invoked.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.client.renderer.RenderType

internal object ItemLibraryAbyssalGapClosure2x2 : () -> RenderType {
    override fun invoke(): RenderType {
        val type = RenderType.cutoutMipped()

        return type
    }
}
