/*
 * Draws a trade between two players: a label over each side's offer, the other side naming that
 * player, and an accepted note under each side once that offer is accepted. The accept button gets
 * an OK label, and hovering it shows an accept tooltip instead of the default slot tooltip.
 */
package com.teltavel.rsmc.screen

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.container.ContainerTrading
import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.Scaling
import com.teltavel.rsmc.util.rsmcRL
import com.teltavel.rsmc.util.translate
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory

/** A trade with another player: your offer, theirs, who accepted, and the button to accept. */
class ScreenTrading(menu: ContainerTrading, inventory: Inventory, title: Component) :
    ScreenContainer<ContainerTrading>(menu, inventory, title, rsmcRL("textures/gui/container/trading.png")) {

    override fun renderLabels(poses: PoseStack, mouseX: Int, mouseY: Int) {
        super.renderLabels(poses, mouseX, mouseY)
        RenderUtils.drawText(poses, 8, 10, translate("gui.trade.your_offer"), LABEL_COLOR, Scaling.half)
        RenderUtils.drawText(poses, 98, 10, translate("gui.trade.their_offer", f_97732_.theirOffer.player.displayName), LABEL_COLOR, Scaling.half)
        if (f_97732_.yourOffer.accepted) RenderUtils.drawText(poses, 8, 76, translate("gui.trade.you_accepted"), ACCEPTED_COLOR, Scaling.half)
        if (f_97732_.theirOffer.accepted) RenderUtils.drawText(poses, 98, 76, translate("gui.trade.they_accepted"), ACCEPTED_COLOR, Scaling.half)
        // Only the first SlotButton in f_38839_ is labelled; with none, no label is drawn.
        f_97732_.f_38839_.filterIsInstance<SlotButton>().firstOrNull()?.let { drawButton(poses, it, "OK") }
    }

    override fun renderTooltip(poses: PoseStack, mouseX: Int, mouseY: Int) {
        // Any SlotButton under the mouse, not only the first one, gets the accept tooltip.
        if (hoveredSlot is SlotButton) renderTooltip(poses, translate("gui.trade.accept"), mouseX, mouseY)
        else super.renderTooltip(poses, mouseX, mouseY)
    }

    companion object {
        private const val ACCEPTED_COLOR = 0x20A020
    }
}
