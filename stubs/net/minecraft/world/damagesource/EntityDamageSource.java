// Stand-in for Minecraft's net.minecraft.world.damagesource.EntityDamageSource (RSMC host stand-in).
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * Unlike Minecraft's, scalesWithDifficulty is not overridden here, so an attack by a non-player
 * living entity reports false, not true.
 */
public class EntityDamageSource extends DamageSource {
    protected final Entity entity;
    private boolean isThorns;

    public EntityDamageSource(String msgId, Entity entity) {
        super(msgId);
        this.entity = entity;
    }

    public EntityDamageSource setThorns() { isThorns = true; return this; }
    public boolean isThorns() { return isThorns; }

    @Override public Entity getEntity() { return entity; }
    @Override public Vec3 getSourcePosition() { return entity == null ? null : entity.position(); }

    @Override
    public Component getLocalizedDeathMessage(LivingEntity victim) {
        return entity == null ? super.getLocalizedDeathMessage(victim)
            : new TranslatableComponent("death.attack." + msgId, victim.getDisplayName(), entity.getDisplayName());
    }

    @Override public String toString() { return "EntityDamageSource (" + entity + ")"; }
}
