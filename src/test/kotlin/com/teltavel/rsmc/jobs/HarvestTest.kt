/*
 * Breaks a dirt block two ways, by the player and directly through the level, and tells where the
 * drop ended up from the inventory and the item entities in the world.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.item.ItemEntity
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class HarvestTest {
    private fun droppedItems() = Game.player.level.allEntities.filterIsInstance<ItemEntity>()

    @Test
    fun `a block the player breaks drops into the inventory, one broken otherwise drops on the ground`() {
        Game.fresh()
        Game.run("tp 2020.5 65 0.5", "setblock 2021 65 0 minecraft:dirt", "break 2021 65 0")
        // ItemStack's text is the count followed by the item, so "1 dirt" means one dirt in slot
        // 0.
        assertEquals("1 dirt", Game.player.inventory.getItem(0).toString())
        assertTrue(droppedItems().isEmpty())
        Game.run("setblock 2021 65 0 minecraft:dirt")
        // destroyBlock with drops on, with no player involved, leaves exactly one item entity on
        // the ground.
        Game.player.level.destroyBlock(BlockPos(2021, 65, 0), true)
        assertEquals(1, droppedItems().size)
    }
}
