// Stand-in for Minecraft's net.minecraft.client.renderer.ShaderInstance (RSMC host stand-in): a named shader.
package net.minecraft.client.renderer;

public class ShaderInstance {
    private final String name;

    public ShaderInstance(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
