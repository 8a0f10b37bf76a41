// Stand-in for Minecraft's net.minecraft.client.model.geom.EntityModelSet (RSMC host stand-in).
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new HashMap<>();

    /** Registers the definition of a layer (as Forge's RegisterLayerDefinitions does). */
    public static void registerLayer(ModelLayerLocation layer, Supplier<LayerDefinition> definition) {
        LAYERS.put(layer, definition);
    }

    /** A freshly baked root part for the layer: from its registered definition, else with every part asked for. */
    public ModelPart bakeLayer(ModelLayerLocation layer) {
        Supplier<LayerDefinition> definition = LAYERS.get(layer);
        return definition != null ? definition.get().bakeRoot() : new ModelPart(Map.of());
    }
}
