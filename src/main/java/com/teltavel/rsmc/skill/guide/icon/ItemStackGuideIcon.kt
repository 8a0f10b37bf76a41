/*
 * Draws an item stack as a guide icon with the client's item renderer, and serializes it through
 * ITEMSTACK_CODEC.
 */
package com.teltavel.rsmc.skill.guide.icon

import com.teltavel.rsmc.codec.ITEMSTACK_CODEC
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.serialization.Codec

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.Font
import net.minecraft.world.item.ItemStack
import net.minecraftforge.client.RenderProperties

class ItemStackGuideIcon(val stack: ItemStack) : GuideIcon {
    override fun render(poses: PoseStack, x: Int, y: Int) {
        val itemRenderer = Minecraft.m_91087_().m_91291_()
        itemRenderer.m_115123_(stack, x, y)
        // Stacks whose m_41613_ is one or less stop after the item is drawn and skip the overlay
        // pass below.
        if (stack.m_41613_() <= 1) return
        // Uses the font from the stack's render properties, or the client's f_91062_ font when
        // that is null.
        var font: Font? = RenderProperties.get(stack).getFont(stack)
        if (font == null) font = Minecraft.m_91087_().f_91062_
        itemRenderer.m_115169_(font, stack, x, y)
    }

    companion object {
        val CODEC: Codec<ItemStackGuideIcon> = ITEMSTACK_CODEC.xmap(::ItemStackGuideIcon, ItemStackGuideIcon::stack)
    }
}
