/*
 * Registers the layer definitions for the mod's armour models when the client registers entity
 * layers. Each registered part uses the humanoid mesh, grown outward by one of two amounts. Legs
 * use the smaller amount and everything else the larger one.
 */
package com.teltavel.rsmc.client

import com.teltavel.rsmc.item.model.armor.ArmorModels
import net.minecraft.client.model.HumanoidModel
import net.minecraft.client.model.geom.builders.CubeDeformation
import net.minecraft.client.model.geom.builders.LayerDefinition
import net.minecraftforge.client.event.EntityRenderersEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * Mod bus, client only: the model layers of the mod's armour (rsmc:armor/<set>#<part>, baked by [ArmorModels]),
 * humanoid armour meshes grown like the vanilla outer armour, or the inner one for legs.
 */
object RSMCModels {
    /**
     * CubeDeformation amounts: parts registered with OUTER sit 1.0 outside the body and those with
     * INNER sit 0.5 outside it, so legs sit under the body armour.
     */
    private const val OUTER = 1.0f
    private const val INNER = 0.5f

    /**
     * Each entry is ((set, part), grow). The list has 41 entries: 4 single parts, 6 brothers × 2
     * parts and 5 gods × 5 parts.
     */
    private val layers: List<Pair<Pair<String, String>, Float>> = buildList {
        add(("generic" to "full_helm") to OUTER)
        add(("generic" to "platebody") to OUTER)
        add(("generic" to "platelegs") to INNER)
        add(("misc" to "party_hat") to OUTER)
        for (brother in listOf("ahrim", "dharok", "guthan", "karil", "torag", "verac")) {
            add(("barrows_$brother" to "main") to OUTER)
            add(("barrows_$brother" to "legs") to INNER)
        }
        for (god in listOf("armadyl", "bandos", "saradomin", "zamorak", "zaros")) {
            for (part in listOf("head", "body", "boots", "gloves")) add(("godwars_$god" to part) to OUTER)
            add(("godwars_$god" to "legs") to INNER)
        }
    }

    @SubscribeEvent
    fun onRegisterLayers(event: EntityRenderersEvent.RegisterLayerDefinitions) {
        for ((name, grow) in layers) {
            event.registerLayerDefinition(ArmorModels.layer(name.first, name.second)) {
                // A mesh with no y offset, on a 64 × 32 texture. Each definition is made lazily by
                // the supplier when it is needed.
                LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation(grow), 0f), 64, 32)
            }
        }
    }
}
