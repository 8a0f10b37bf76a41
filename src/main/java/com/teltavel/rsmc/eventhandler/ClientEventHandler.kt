/*
 * Forge client listeners that replace the baked inventory model of the "item_banknote" item with a
 * BanknoteModel wrapping the original, and add each equipment slot's texture to the atlas before
 * it is stitched.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.model.banknote.BanknoteModel
import net.minecraft.client.resources.model.BakedModel
import net.minecraft.client.resources.model.ModelResourceLocation
import net.minecraftforge.client.event.ModelBakeEvent
import net.minecraftforge.client.event.TextureStitchEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object ClientEventHandler {


    @SubscribeEvent
    fun onBake(event: ModelBakeEvent) {
        replaceModel(event, "item_banknote") { BanknoteModel(it) }
    }

    /**
     * The reified check skips a model that is already T, so a second bake pass logs a warning
     * instead of wrapping the wrapper.
     */
    private inline fun <reified T : BakedModel> replaceModel(event: ModelBakeEvent, key: String, map: (baseModel: BakedModel) -> T) {
        val resloc = ModelResourceLocation("rsmc:$key", "inventory")

        val model = event.modelRegistry[resloc]

        if (model == null) {
            // A missing entry only logs, and the registry is left unchanged.
            LOGGER.warn("$key: Did not find the expected vanilla baked model in registry");
        } else {
            if (model is T) {
                LOGGER.warn("$key Tried to replace model twice")
            } else {
                LOGGER.info("$key Setting new model for item");
                event.modelRegistry[resloc] = map(model)
            }
        }
    }

    @SubscribeEvent
    fun stitchTexture(event: TextureStitchEvent.Pre) {
        // Sprites must be added in the Pre phase, before the atlas is built.
        RSMCEquipmentSlot.values().forEach{event.addSprite(it.texture)}
    }
}
