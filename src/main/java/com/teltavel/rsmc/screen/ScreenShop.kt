/*
 * Draws a shop: the inherited labels plus the player's gold pieces, abbreviated and right-aligned
 * on the inventory label row. The tooltip names the hovered item and a price. Slots below
 * InventoryShop.SIZE are the shop's goods and show its buy price; later slots are the player's own
 * and show what the shop pays.
 */
package com.teltavel.rsmc.screen

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.container.ContainerShop
import com.teltavel.rsmc.container.inventory.InventoryShop
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.util.Align
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.rsmcRL
import com.teltavel.rsmc.util.translate
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory

/** A shop: its goods with their price under the mouse, the player's inventory with what the shop pays, and the coins. */
class ScreenShop(menu: ContainerShop, inventory: Inventory, title: Component) :
    ScreenContainer<ContainerShop>(menu, inventory, title, rsmcRL("textures/gui/container/shop.png"), 176, 122 + 82) {

    override fun renderLabels(poses: PoseStack, mouseX: Int, mouseY: Int) {
        super.renderLabels(poses, mouseX, mouseY)
        val coins = translate("gui.trade.coins", abbreviated(f_97732_.player.rsmc.goldPieces))
        RenderUtils.drawText(poses, imageWidth - 8, inventoryLabelY, coins, LABEL_COLOR, align = Align.right)
    }

    override fun renderTooltip(poses: PoseStack, mouseX: Int, mouseY: Int) {
        val slot = hoveredSlot
        val shop = f_97732_.inventory.shop
        // With no hovered slot, a false m_6657_(), or no shop, the default tooltip is used
        // instead.
        if (slot == null || !slot.m_6657_() || shop == null) return super.renderTooltip(poses, mouseX, mouseY)
        val stack = slot.m_7993_()
        val price = if (slot.index < InventoryShop.SIZE) {
            shop.getBuyPrice(stack)?.let { translate("gui.shop.buy_price", it) } ?: translate("gui.shop.not_for_sale")
        } else {
            // A sell price counts only when isItemValid accepts the stack; otherwise, or with no
            // price, the shop is shown as not buying.
            shop.getSellPrice(stack)?.takeIf { shop.isItemValid(stack) }?.let { translate("gui.shop.sell_price", it) } ?: translate("gui.shop.not_buying")
        }
        renderComponentTooltip(poses, listOf(stack.hoverName, price), mouseX, mouseY)
    }
}
