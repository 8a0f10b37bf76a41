// Stand-in for Minecraft's net.minecraft.client.particle.SpriteSet (RSMC host stand-in).
package net.minecraft.client.particle;

/** The textures of a particle type (none are loaded here). */
public interface SpriteSet {
}
