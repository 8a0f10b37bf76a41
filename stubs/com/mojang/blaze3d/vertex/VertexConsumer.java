// Stand-in for Mojang's com.mojang.blaze3d.vertex.VertexConsumer (RSMC host stand-in).
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;

public interface VertexConsumer {
    VertexConsumer m_5483_(double x, double y, double z);

    VertexConsumer m_6122_(int r, int g, int b, int a);

    void m_5752_();

    /** Starts a vertex at (x, y, z) moved by the pose. */
    default VertexConsumer m_85982_(Matrix4f pose, float x, float y, float z) {
        return m_5483_(
            pose.get(0, 0) * x + pose.get(0, 1) * y + pose.get(0, 2) * z + pose.get(0, 3),
            pose.get(1, 0) * x + pose.get(1, 1) * y + pose.get(1, 2) * z + pose.get(1, 3),
            pose.get(2, 0) * x + pose.get(2, 1) * y + pose.get(2, 2) * z + pose.get(2, 3));
    }

    /** Texture coordinates; the stand-in draws nothing, so they are not kept. */
    default VertexConsumer m_7421_(float u, float v) { return this; }

    /** Overlay coordinates, not kept. */
    default VertexConsumer m_86008_(int overlay) { return this; }

    /** Light coordinates, not kept. */
    default VertexConsumer m_85969_(int light) { return this; }

    /** The normal turned by the pose's normal matrix, not kept. */
    default VertexConsumer m_85977_(Matrix3f normal, float x, float y, float z) { return this; }
}
