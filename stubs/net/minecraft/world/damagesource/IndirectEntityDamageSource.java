// Stand-in for Minecraft's net.minecraft.world.damagesource.IndirectEntityDamageSource (RSMC host stand-in).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/**
 * Death messages name the direct entity here; Minecraft's name the owner.
 */
public class IndirectEntityDamageSource extends EntityDamageSource {
    private final Entity owner;

    public IndirectEntityDamageSource(String msgId, Entity direct, Entity owner) {
        super(msgId, direct);
        this.owner = owner;
    }

    @Override public Entity getDirectEntity() { return entity; }
    @Override public Entity getEntity() { return owner; }

    @Override public IndirectEntityDamageSource m_19366_() { setProjectile(); return this; }
    @Override public IndirectEntityDamageSource m_19389_() { setMagic(); return this; }
}
