// Stand-in for Minecraft's net.minecraft.client.particle.ParticleRenderType (RSMC host stand-in).
package net.minecraft.client.particle;

/** How a particle is drawn (nothing is drawn here). */
public final class ParticleRenderType {
    public static final ParticleRenderType PARTICLE_SHEET_OPAQUE = new ParticleRenderType("PARTICLE_SHEET_OPAQUE");
    public static final ParticleRenderType PARTICLE_SHEET_TRANSLUCENT = new ParticleRenderType("PARTICLE_SHEET_TRANSLUCENT");

    private final String name;

    private ParticleRenderType(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
