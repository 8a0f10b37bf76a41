/*
 * Opens a bird nest on use. On the server it picks one seed kit at random, gives the player an
 * empty bird nest plus one random seed from that kit, and consumes one nest. On the client it only
 * reports success, so all inventory changes come from the server.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.library.kit.provider.SeedProvider
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.consumeItem
import kotlin.random.asKotlinRandom
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

class ItemBirdNest(properties: Properties) : Item(properties) {

    companion object {
        /**
         * There are five kits, chosen with equal chance. Every entry's getRandom result must be a
         * SeedProvider, or the cast in the use handler throws.
         */
        private val seedKits = arrayOf<KitSystem<*>>(
            ItemLibrary.crop, ItemLibrary.herb, ItemLibrary.berry, ItemLibrary.fruit, ItemLibrary.wood
        )
    }

    override fun m_7203_(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        // Client side returns success without touching the inventory, which avoids giving items
        // twice.
        if (world.f_46443_) return stack.success

        val random = world.f_46441_
        val kit = seedKits.random(random.asKotlinRandom())

        PlayerInventoryManager(player).apply {
            addItem(ItemLibrary.emptyBirdNest.stack())
            // The world's random is used both to pick the kit and to pick the entry inside it.
            addItem((kit.getRandom(random) as SeedProvider).seed.stack())
            consumeItem(stack, 1)
        }

        return stack.success
    }

}
