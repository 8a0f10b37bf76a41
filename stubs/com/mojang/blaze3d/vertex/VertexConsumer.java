// Stand-in for Mojang's com.mojang.blaze3d.vertex.VertexConsumer (RSMC host stand-in).
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer m_5483_(double x, double y, double z);

    VertexConsumer m_6122_(int r, int g, int b, int a);

    void m_5752_();
}
