package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.client.Minecraft
import net.minecraft.client.resources.model.BakedModel
import net.minecraft.client.resources.model.ModelResourceLocation
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack
import net.minecraftforge.client.event.ModelBakeEvent
import net.minecraftforge.fml.ModLoader
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

/** Job 67: the client's item colours and the banknote model (the tree has no model assets: the test bakes two plain ones). */
class ClientModelsTest {
    private fun item(name: String) = Registry.ITEM.get(ResourceLocation(name))!!

    @Test
    fun `a banknote is drawn as the item it holds`() {
        Game.fresh()
        val models = Minecraft.getInstance().itemRenderer.models
        val note = ModelResourceLocation("rsmc:item_banknote", "inventory")
        val scimitar = ModelResourceLocation("rsmc:item_scimitar_rune", "inventory")
        val scimitarModel = object : BakedModel {}
        models[note] = object : BakedModel {}
        models[scimitar] = scimitarModel
        try {
            ModLoader.postModEvent(ModelBakeEvent(models))
            val stack = ItemBanknote.tryNote(ItemStack(item("rsmc:item_scimitar_rune")), 5)
            assertSame(scimitarModel, Minecraft.getInstance().itemRenderer.getModel(stack, null, null, 0))
        } finally {
            models.remove(note)
            models.remove(scimitar)
        }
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
