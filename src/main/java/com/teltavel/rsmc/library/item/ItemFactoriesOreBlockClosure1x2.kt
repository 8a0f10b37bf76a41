/*
 * Supplies render type m_110457_, the same one farming patches use, on each call.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.client.renderer.RenderType

internal object ItemFactoriesOreBlockClosure1x2 : () -> RenderType {
    override fun invoke(): RenderType = RenderType.m_110457_()
}
