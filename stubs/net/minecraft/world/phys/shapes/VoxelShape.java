// Stand-in for Minecraft's net.minecraft.world.phys.shapes.VoxelShape (RSMC host stand-in).
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.phys.AABB;

/** A block's shape: a union of boxes in block coordinates (0..1). */
public class VoxelShape {
    private final List<AABB> boxes;

    public VoxelShape(List<AABB> boxes) {
        this.boxes = Collections.unmodifiableList(new ArrayList<>(boxes));
    }

    public boolean isEmpty() { return boxes.isEmpty(); }

    public List<AABB> toAabbs() { return boxes; }

    /** The box around all parts; throws on an empty shape as there is none. */
    public AABB bounds() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        AABB b = boxes.get(0);
        for (AABB a : boxes) b = b.minmax(a);
        return b;
    }

    public VoxelShape move(double dx, double dy, double dz) {
        List<AABB> moved = new ArrayList<>();
        for (AABB a : boxes) moved.add(a.move(dx, dy, dz));
        return new VoxelShape(moved);
    }

    @Override
    public String toString() { return "VoxelShape" + boxes; }
}
