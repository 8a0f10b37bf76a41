/*
 * Draws the item exchange's sell screen on the shared container screen base, using the exchange
 * texture. After the base labels it writes the offer value at half scale and marks the first
 * button slot with a dollar sign. While a button slot is hovered, the sell tooltip replaces the
 * usual one.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.screen.ScreenContainer
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.Scaling
import com.teltavel.rsmc.util.rsmcRL
import com.teltavel.rsmc.util.translate
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory

/** The item exchange's sell menu: the stack put up, what it fetches, and the button to sell it. */
class ScreenItemExchangeSellOffer(menu: ContainerSellOffer, inventory: Inventory, title: Component) :
    ScreenContainer<ContainerSellOffer>(menu, inventory, title, rsmcRL("textures/gui/container/item_exchange.png")) {

    override fun renderLabels(poses: PoseStack, mouseX: Int, mouseY: Int) {
        super.renderLabels(poses, mouseX, mouseY)
        // The value is read from f_97732_.offerValue on every label pass, so it always shows what
        // that field holds at that moment.
        RenderUtils.drawText(poses, 44, 56, translate("gui.item_exchange.value", f_97732_.offerValue), LABEL_COLOR, Scaling.half)
        // Only the first SlotButton among f_38839_ gets the mark. With no button slot, nothing is
        // drawn.
        f_97732_.f_38839_.filterIsInstance<SlotButton>().firstOrNull()?.let { drawButton(poses, it, "\$") }
    }

    override fun renderTooltip(poses: PoseStack, mouseX: Int, mouseY: Int) {
        // This covers any button slot, not just the one that was marked.
        if (hoveredSlot is SlotButton) renderTooltip(poses, translate("gui.item_exchange.sell"), mouseX, mouseY)
        else super.renderTooltip(poses, mouseX, mouseY)
    }
}
