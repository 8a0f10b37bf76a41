// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.MeshDefinition (RSMC host stand-in): the named parts of a mesh, no cubes.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class MeshDefinition {
    private final List<String> parts = new ArrayList<>();
    private final CubeDeformation deformation;

    public MeshDefinition(CubeDeformation deformation, List<String> parts) {
        this.deformation = deformation;
        this.parts.addAll(parts);
    }

    public List<String> getParts() {
        return parts;
    }

    public CubeDeformation getDeformation() {
        return deformation;
    }
}
