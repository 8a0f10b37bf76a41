/*
 * Checks client-side item rendering: the model chosen for a banknote, tint colours for tools of
 * different metals, and whether a banner's pattern NBT survives being placed and broken.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.client.Minecraft
import net.minecraft.client.resources.model.ModelResourceLocation
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

/** The client's item colours, the banknote model (the start bakes a plain model for every item) and banners. */
class ClientModelsTest {
    /**
     * The !! fails the test at once if the id is not registered.
     */
    private fun item(name: String) = Registry.ITEM.get(ResourceLocation(name))!!

    @Test
    fun `a banknote is drawn as the item it holds`() {
        Game.fresh()
        val renderer = Minecraft.getInstance().itemRenderer
        // Notes 5 rune scimitars into one banknote stack.
        val stack = ItemBanknote.tryNote(ItemStack(item("rsmc:item_scimitar_rune")), 5)
        // assertSame requires the banknote to get the very same model instance that is registered
        // for the held item's inventory model.
        assertSame(renderer.models[ModelResourceLocation("rsmc:item_scimitar_rune", "inventory")]!!, renderer.getModel(stack, null, null, 0))
    }

    @Test
    fun `tools are tinted by their metal`() {
        Game.fresh()
        val colors = Minecraft.getInstance().itemColors
        val bronze = ItemStack(item("rsmc:item_pickaxe_bronze"))
        val rune = ItemStack(item("rsmc:item_pickaxe_rune"))
        // Tint index 1 is compared between the two metals; a getColor result of -1 would mean no
        // tint.
        assertNotEquals(colors.getColor(bronze, 1), colors.getColor(rune, 1))
        assertNotEquals(-1, colors.getColor(bronze, 1))
    }

    @Test
    fun `a placed banner broken again drops with its patterns`() {
        Game.fresh()
        // The dirt is at y 64, so the banner is placed at y 65, and that is the block broken.
        Game.run("give rsmc:banner{BlockEntityTag:{Base:3,Patterns:[{Pattern:\"rsmc:zamorak\",Color:14}]}}", "setblock 1 64 0 minecraft:dirt", "hold 0",
            "place 1 64 0", "break 1 65 0")
        // The expected string lists Color before Pattern, the key order of the printed compound
        // rather than of the give command.
        assertEquals("{Base:3,Patterns:[{Color:14,Pattern:\"rsmc:zamorak\"}]}", Game.player.inventory.getItem(0).tag?.getCompound("BlockEntityTag").toString())
    }
}
