/*
 * Covers coin pickup, a villager's shop, trades between two players, the item exchange, item
 * values, banknotes and the bank. Coins are held in the player's goldPieces rather than as items,
 * so tests compare that field before and after and use count for what stayed in the main
 * inventory. Several tests save the ServerLevel. Two then make the mod read its data again, the
 * exchange through a new server object on the same folder and the bank after the cached player
 * data is dropped, so they check what survives a save.
 */
package com.teltavel.rsmc.jobs

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.Game
import com.teltavel.rsmc.container.ContainerTrading
import com.teltavel.rsmc.data.PlayerKey
import com.teltavel.rsmc.data.getAllPlayerData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.trading.exchange.ItemExchange
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.item.ItemEntity
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.UUID

/** Villager shops, player trades, the item exchange, coins and banknotes, the bank. */
class TradingTest {
    /**
     * Sums stack counts of one item id over inventory.items, the main slots only.
     */
    private fun count(name: String) = Game.player.inventory.items.filter { Registry.ITEM.getKey(it.item) == ResourceLocation(name) }.sumOf { it.count }

    @Test
    fun `coins picked up go into the pouch and show on the HUD`() {
        val p = Game.fresh()
        val gold = p.rsmc.goldPieces
        Game.run("tp 5300.5 65 0.5")
        // A 100-coin stack is dropped at the player, and the 15 ticks let it be picked up.
        p.level.addFreshEntity(ItemEntity(p.level, p.x, p.y, p.z, ItemLibrary.coin.stack(100)))
        val hud = Game.run("tick 15", "hud")
        assertEquals(gold + 100, p.rsmc.goldPieces)
        assertEquals(0, count("rsmc:item_gold_coin"))
        assertTrue(hud.contains("+100"), hud)
    }

    @Test
    fun `a villager's shop sells for coins from the pouch, not without them`() {
        val p = Game.fresh()
        // With zero coins the first click must fail with the not-enough-coins message.
        p.rsmc.goldPieces = 0
        Game.run("tp 5300.5 65 4.5", "summon minecraft:villager 5300.5 65 6", "interact villager")
        assertTrue(Game.run("click 0").contains("info.shop.not_enough_coins"))
        p.rsmc.goldPieces = 1000
        Game.run("click 0", "close")
        // Click 0 bought the shop's first item, the knife.
        assertEquals(1, count("rsmc:item_knife"))
        assertTrue(p.rsmc.goldPieces < 1000)
        (p.level as ServerLevel).save(null, false, false)
        // After the save, the villager's persistent data must carry a non-empty shopInventory.
        val villager = p.level.allEntities.first { Registry.ENTITY_TYPE.getKey(it.type) == ResourceLocation("minecraft:villager") }
        assertTrue(!villager.persistentData.getCompound("shopInventory").isEmpty)
    }

    @Test
    fun `a trade request answered opens the trade menu for both players`() {
        val p = Game.fresh()
        val server = Game.host.server()
        // A second player, its UUID fixed by its name, is joined to the server's player list.
        val other = ServerPlayer(server, p.level as ServerLevel, GameProfile(UUID.nameUUIDFromBytes("Other".toByteArray()), "Other"))
        server.playerList.placeNewPlayer(other)
        try {
            Game.run("tp 5300.5 65 8.5"); other.teleportTo(5301.5, 65.0, 8.5)
            // The first interaction sends a request to Other, and Other interacting back answers
            // it.
            assertTrue(Game.run("interact minecraft:player").contains("info.player.trade.request(Other)"))
            other.interactOn(p, InteractionHand.MAIN_HAND)
            // Both players' f_36096_ must be a ContainerTrading, the asker's as well as Other's.
            assertTrue(p.f_36096_ is ContainerTrading && other.f_36096_ is ContainerTrading)
        } finally {
            // Cleanup runs even on failure, so Other leaves the player list and the level.
            Game.run("close")
            server.playerList.remove(other)
            other.discard()
        }
    }

    @Test
    fun `logs put up at the item exchange are sold for their value, kept in its database for the next start`() {
        val p = Game.fresh()
        val gold = p.rsmc.goldPieces
        val trades = ItemExchange.history.size
        // The clicks offer all 10 logs, which are expected to be gone and sold at once.
        Game.run("tp 5300.5 65 12.5", "give minecraft:oak_log 10", "setblock 5302 65 12 rsmc:block_item_exchange", "use 5302 65 12",
            "click 1", "click 0", "click 37", "close")
        assertEquals(0, count("minecraft:oak_log"))
        assertTrue(p.rsmc.goldPieces > gold)
        assertEquals(trades + 1, ItemExchange.history.size)
        (p.level as ServerLevel).save(null, false, false)
        // a server started again in the same folder: the exchange reads its record from the database file
        ItemExchange.save(MinecraftServer(Game.host.server().serverDirectory))
        val trade = ItemExchange.history.last()
        assertEquals("minecraft:oak_log", Registry.ITEM.getKey(trade.item.item).toString())
        assertEquals(10, trade.count)
        // The record's value equals the coins gained, which ties it to this sale.
        assertEquals(p.rsmc.goldPieces - gold, trade.value)
    }

    @Test
    fun `an iron sword is worth its two iron ingots and its stick`() {
        Game.fresh()
        val tooltip = Game.run("give minecraft:iron_sword", "hold 0", "tooltip")
        assertTrue("tooltip.item.value(74)" in tooltip, tooltip)
    }

    @Test
    fun `magic notepaper clicked onto an iron sword notes it, the note shows the sword`() {
        Game.fresh()
        // After the mobile_crafting key, the notepaper from slot 0 is clicked onto the sword in
        // slot 1, and one of the 5 sheets is used.
        Game.run("give rsmc:magic_notepaper 5", "give minecraft:iron_sword", "key mobile_crafting", "click 0", "click 1", "close")
        assertEquals(1, count("rsmc:item_banknote"))
        assertEquals(0, count("minecraft:iron_sword"))
        assertEquals(4, count("rsmc:magic_notepaper"))
        val tooltip = Game.run("hold 0", "tooltip")
        assertTrue(tooltip.contains("item.minecraft.iron_sword"), tooltip)
    }

    @Test
    fun `logs put in the deposit box are in the bank after the world was saved and the data read again`() {
        val p = Game.fresh()
        // Emptied so the 64 logs land in bank slot 0.
        p.rsmc.bank.clearContent()
        Game.run("tp 5300.5 65 16.5", "give minecraft:oak_log 64", "hold 0", "setblock 5302 65 16 rsmc:block_bank_deposit", "use 5302 65 16")
        assertEquals(0, count("minecraft:oak_log"))
        (p.level as ServerLevel).save(null, false, false)
        // Dropping the cached entry means the bank checked next is read from the saved data.
        getAllPlayerData(false)!!.remove(PlayerKey(p.uuid))
        assertEquals(64, p.rsmc.bank.getItem(0).count)
        assertTrue(Game.run("setblock 5302 65 17 rsmc:block_bank", "use 5302 65 17").contains("ScreenBank"))
    }
}
