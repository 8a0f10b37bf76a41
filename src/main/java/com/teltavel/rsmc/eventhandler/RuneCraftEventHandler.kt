/*
 * Adds two rune-crafting bonuses that are paid from the player's inventory. Crafting spends anima
 * stones, perEssence of them for each essence, up to essenceUsed, and adds two runes per paid
 * essence. Binding with at least two talismans multiplies essenceUsed by eight if the player
 * carries enough rune essence, and then consumes a talisman.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.skill.BindEssenceEvent
import com.teltavel.rsmc.event.skill.RuneCraftEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.consumeItem
import com.teltavel.rsmc.util.inventory.getCount
import com.teltavel.rsmc.util.inventory.hasItem
import net.minecraft.world.entity.player.Player
import net.minecraftforge.eventbus.api.SubscribeEvent

object RuneCraftEventHandler {

    @SubscribeEvent
    fun onRuneCraft(event: RuneCraftEvent) {
        val player = event.entityLiving as? Player ?: return

        val inv = PlayerInventoryManager(player)
        val animaStone = ItemLibrary.animaStone
        val amountCarried = inv.getCount(animaStone)
        val perEssence = event.rune.animaStonesRequired

        // Example: with 10 stones carried, 3 per essence and 5 essence used, bonus is min(3, 5) =
        // 3, so 9 stones are consumed and 6 runes are added.
        val bonus = minOf(amountCarried / perEssence, event.essenceUsed)

        inv.consumeItem(animaStone, bonus * perEssence)
        event.amountCrafted += bonus * 2
    }

    @SubscribeEvent
    fun onBindEssence(event: BindEssenceEvent) {
        val player = event.entityLiving as? Player ?: return
        val inv = PlayerInventoryManager(player)
        val talisman = event.rune.talisman

        if (!inv.hasItem(talisman, 2)) {
            return
        }

        val newAmount = event.essenceUsed * 8
        val essence = ItemLibrary.runeEssence
        // If the player carries less essence than eight times the batch, the bind goes ahead
        // unchanged.
        if (inv.getCount(essence) < newAmount) {
            return
        }

        event.essenceUsed = newAmount
        // The talisman is spent only after both checks pass.
        inv.consumeItem(talisman)
    }
}
