/*
 * Returns RenderType.m_110457_ each time a render type is requested.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.client.renderer.RenderType

internal object ItemLibraryAnvilClosure2x1 : () -> RenderType {
    override fun invoke(): RenderType = RenderType.m_110457_()
}
