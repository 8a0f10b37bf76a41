/*
 * Tests composting. It fills a compost bin through menu clicks, allocates its points with key
 * presses, waits for the compost bucket, and then uses that bucket on a freshly planted crop.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.core.BlockPos
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CompostTest {
    /**
     * Adds up counts across all stacks of the item, so a split stack still gives the full total.
     */
    private fun count(name: String) = Game.player.inventory.items.filter { Registry.ITEM.getKey(it.item) == ResourceLocation(name) }.sumOf { it.count }
    private fun block(x: Int, y: Int, z: Int) = Registry.BLOCK.getKey(Game.player.level.getBlockState(BlockPos(x, y, z)).block).toString()

    @Test
    fun `the compost bin makes a compost bucket once all points are allocated, the bucket composts a fresh plant`() {
        val p = Game.fresh()
        // Farming 20 is set so a level requirement cannot block the bin.
        p.rsmc.skills[Skills.FARMING!!].currentLevel = 20
        val xp = p.rsmc.skills[Skills.FARMING!!].totalExperience
        // The bucket is added first, so it lands in inventory slot 0 and the cabbages in slot 1;
        // these are menu slots 3 and 4.
        p.inventory.add(ItemStack(Items.BUCKET))
        // the bin menu: slot 0 the matter, 1 the bucket, 2 the compost; the hotbar from slot 3
        Game.run("tp 3080.5 65 2.5", "give rsmc:item_crop_cabbage 10", "setblock 3080 65 0 rsmc:block_bin_oak", "use 3080 65 0", "click 4", "click 0", "click 3", "click 1", "tick 620")
        // Without points allocated, 620 ticks produce no bucket.
        assertEquals(0, count("rsmc:compost_bucket"))
        // Twenty presses of ">" allocate the points; after another 620 ticks the bucket is made.
        Game.run(*Array(20) { "press >" }, "tick 620", "close")
        assertEquals(1, count("rsmc:compost_bucket"))
        // The XP gain is exactly 10 for the compost made.
        assertEquals(10.0, p.rsmc.skills[Skills.FARMING!!].totalExperience - xp, 1e-6)

        Game.run("setblock 3081 64 0 minecraft:dirt", "give rsmc:item_crop_seed_cabbage", "hold 1", "place 3081 64 0", "hold 0", "use 3081 65 0")
        // The compost bucket turns the dirt under the crop into compost.
        assertEquals("rsmc:compost", block(3081, 64, 0))
        assertEquals("rsmc:block_farming_crop_cabbage", block(3081, 65, 0))
        assertEquals(0, count("rsmc:compost_bucket"))
        // Using up the compost bucket leaves one empty bucket.
        assertTrue(count("minecraft:bucket") == 1)
    }
}
