// Stand-in for Minecraft's net.minecraft.client.particle.TextureSheetParticle (RSMC host stand-in).
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

/** A particle drawn as a sprite of its type's sprite set, sized by quadSize. */
public abstract class TextureSheetParticle extends Particle {
    protected float quadSize = 0.1F;
    protected SpriteSet sprites;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    public void pickSprite(SpriteSet sprites) { this.sprites = sprites; }
}
