// Stand-in for Mojang's com.mojang.blaze3d.vertex.DefaultVertexFormat (RSMC host stand-in).
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85815_ = new VertexFormat("position_color");
    public static final VertexFormat f_85817_ = new VertexFormat("position_tex");
}
