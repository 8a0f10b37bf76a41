package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.client.Minecraft
import net.minecraft.client.resources.model.ModelResourceLocation
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

/** Job 67: the client's item colours and the banknote model (the start bakes a plain model for every item). */
class ClientModelsTest {
    private fun item(name: String) = Registry.ITEM.get(ResourceLocation(name))!!

    @Test
    fun `a banknote is drawn as the item it holds`() {
        Game.fresh()
        val renderer = Minecraft.getInstance().itemRenderer
        val stack = ItemBanknote.tryNote(ItemStack(item("rsmc:item_scimitar_rune")), 5)
        assertSame(renderer.models[ModelResourceLocation("rsmc:item_scimitar_rune", "inventory")]!!, renderer.getModel(stack, null, null, 0))
    }

    @Test
    fun `tools are tinted by their metal`() {
        Game.fresh()
        val colors = Minecraft.getInstance().itemColors
        val bronze = ItemStack(item("rsmc:item_pickaxe_bronze"))
        val rune = ItemStack(item("rsmc:item_pickaxe_rune"))
        assertNotEquals(colors.getColor(bronze, 1), colors.getColor(rune, 1))
        assertNotEquals(-1, colors.getColor(bronze, 1))
    }
}
