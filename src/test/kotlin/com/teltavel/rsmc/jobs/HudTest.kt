/*
 * Renders the HUD through Game.run("hud") and checks both the printed text and the stacks the item
 * renderer recorded. The inventory HUD test switches the config off inside try/finally so the
 * setting is restored even when an assertion fails.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.data.rsmc
import net.minecraft.client.Minecraft
import net.minecraft.world.item.ItemStack
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The HUD's widgets (coin pouch) and the inventory HUD, which the config can switch off. */
class HudTest {
    private val renderer get() = Minecraft.getInstance().itemRenderer

    @Test
    fun `the coin pouch shows on the HUD`() {
        val p = Game.fresh()
        // Gold is zeroed before and after, so the pouch shows exactly the 150000 added.
        p.rsmc.goldPieces = 0
        p.rsmc.addGoldPieces(p, 150000)
        val out = Game.run("hud")
        p.rsmc.goldPieces = 0
        // 150000 is shown on the pouch as 150K, and the gain as +150000.
        assertTrue("gui.trade.coins(150K)" in out && "+150000" in out, out)
    }

    @Test
    fun `the inventory HUD draws the main inventory unless switched off`() {
        val p = Game.fresh()
        Game.run("give rsmc:item_rune_air 500")
        // The 500 runes move from hotbar slot 0 to slot 9, the first main inventory slot, so only
        // the inventory HUD can draw them.
        p.inventory.setItem(9, p.inventory.getItem(0).copy())
        p.inventory.setItem(0, ItemStack.EMPTY)
        renderer.clearRendered()
        assertTrue("500" in Game.run("hud"))
        assertTrue(renderer.rendered.any { it.stack().count == 500 })
        RSMCConfig.Ui.inventoryHud.enabled.set(false)
        try {
            renderer.clearRendered()
            Game.run("hud")
            // With the inventory HUD off, no stack of 500 is drawn.
            assertFalse(renderer.rendered.any { it.stack().count == 500 })
        } finally {
            RSMCConfig.Ui.inventoryHud.enabled.set(true)
        }
    }
}
