// Stand-in for Minecraft's net.minecraft.client.particle.Particle (RSMC host stand-in).
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

/** A particle: position, motion, colour, size and age; it moves each tick until its lifetime is over. */
public abstract class Particle {
    protected final ClientLevel level;
    protected double x, y, z;
    protected double xd, yd, zd;
    protected float rCol = 1.0F, gCol = 1.0F, bCol = 1.0F, alpha = 1.0F;
    protected int age;
    protected int lifetime = 20;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.level = level;
        this.x = x; this.y = y; this.z = z;
        this.xd = xd; this.yd = yd; this.zd = zd;
    }

    public void setColor(float r, float g, float b) { rCol = r; gCol = g; bCol = b; }

    public void setLifetime(int lifetime) { this.lifetime = lifetime; }

    public int getLifetime() { return lifetime; }

    public void tick() {
        if (age++ >= lifetime) { remove(); return; }
        x += xd; y += yd; z += zd;
    }

    public void remove() { removed = true; }

    public boolean isAlive() { return !removed; }

    public abstract ParticleRenderType getRenderType();
}
