// Stand-in for Mojang's com.mojang.blaze3d.vertex.BufferUploader (RSMC host stand-in).
package com.mojang.blaze3d.vertex;

public class BufferUploader {
    public static void m_85761_(BufferBuilder builder) {
        if (builder.isBuilding()) throw new IllegalStateException("Buffer not ended");
        builder.upload();
    }
}
