// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.LayerDefinition (RSMC host stand-in).
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.model.geom.ModelPart;

/** A mesh with the size of its texture; baking gives a root part with the mesh's parts. */
public class LayerDefinition {
    private final MeshDefinition mesh;
    public final int textureWidth;
    public final int textureHeight;

    private LayerDefinition(MeshDefinition mesh, int textureWidth, int textureHeight) {
        this.mesh = mesh;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    public static LayerDefinition create(MeshDefinition mesh, int textureWidth, int textureHeight) {
        return new LayerDefinition(mesh, textureWidth, textureHeight);
    }

    public ModelPart bakeRoot() {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        for (String part : mesh.getParts()) children.put(part, new ModelPart(Map.of()));
        return new ModelPart(children);
    }
}
