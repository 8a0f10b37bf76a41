// Stand-in for Minecraft's net.minecraft.client.model.geom.EntityModelSet (RSMC host stand-in).
package net.minecraft.client.model.geom;

import java.util.Map;

public class EntityModelSet {
    /** A freshly baked root part for the layer. */
    public ModelPart bakeLayer(ModelLayerLocation layer) {
        return new ModelPart(Map.of());
    }
}
