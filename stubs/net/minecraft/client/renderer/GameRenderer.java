// Stand-in for Minecraft's net.minecraft.client.renderer.GameRenderer (RSMC host stand-in): the shaders the mod selects.
package net.minecraft.client.renderer;

public class GameRenderer {
    private static final ShaderInstance POSITION_COLOR = new ShaderInstance("position_color");
    private static final ShaderInstance POSITION_TEX = new ShaderInstance("position_tex");

    public static ShaderInstance m_172811_() {
        return POSITION_COLOR;
    }

    public static ShaderInstance getPositionTexShader() {
        return POSITION_TEX;
    }

    public static ShaderInstance m_172817_() {
        return getPositionTexShader();
    }
}
