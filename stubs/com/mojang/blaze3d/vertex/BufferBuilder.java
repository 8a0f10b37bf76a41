// Stand-in for Mojang's com.mojang.blaze3d.vertex.BufferBuilder (RSMC host stand-in): counts vertices, draws nothing.
package com.mojang.blaze3d.vertex;

/**
 * Unlike Minecraft's BufferBuilder, which writes vertices into a byte buffer, this stub keeps none
 * of the values passed in and only counts vertices.
 */
public class BufferBuilder implements VertexConsumer {
    private boolean building;
    private VertexFormat.Mode mode;
    private VertexFormat format;
    private int vertices;
    private int drawnVertices;

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        if (building) throw new IllegalStateException("Already building!");
        this.building = true;
        this.mode = mode;
        this.format = format;
        this.vertices = 0;
    }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        if (!building) throw new IllegalStateException("Not building!");
        return this;
    }

    @Override
    public VertexConsumer m_6122_(int r, int g, int b, int a) {
        return this;
    }

    @Override
    public void m_5752_() {
        vertices++;
    }

    public void m_85721_() {
        if (!building) throw new IllegalStateException("Not building!");
        building = false;
    }

    void upload() {
        drawnVertices += vertices;
        vertices = 0;
    }

    public boolean isBuilding() {
        return building;
    }

    public VertexFormat.Mode getMode() {
        return mode;
    }

    public VertexFormat getFormat() {
        return format;
    }

    /** Vertices uploaded so far (nothing is drawn). */
    public int getDrawnVertices() {
        return drawnVertices;
    }
}
