// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource (RSMC host stand-in).
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    public static final DamageSource IN_FIRE = new DamageSource("inFire").bypassArmor().setIsFire();
    public static final DamageSource f_19305_ = IN_FIRE;
    public static final DamageSource ON_FIRE = new DamageSource("onFire").bypassArmor().setIsFire();
    public static final DamageSource LAVA = new DamageSource("lava").setIsFire();
    public static final DamageSource DROWN = new DamageSource("drown").bypassArmor();
    public static final DamageSource STARVE = new DamageSource("starve").bypassArmor().bypassMagic();
    public static final DamageSource FALL = new DamageSource("fall").bypassArmor();
    public static final DamageSource OUT_OF_WORLD = new DamageSource("outOfWorld").bypassArmor().bypassInvul();
    public static final DamageSource GENERIC = new DamageSource("generic").bypassArmor();
    public static final DamageSource MAGIC = new DamageSource("magic").bypassArmor().setMagic();
    public static final DamageSource WITHER = new DamageSource("wither").bypassArmor();

    public final String msgId;
    private boolean bypassArmor;
    private boolean bypassInvul;
    private boolean bypassMagic;
    private boolean isFireSource;
    private boolean isProjectile;
    private boolean isMagic;
    private boolean isExplosion;
    private boolean scalesWithDifficulty;

    public DamageSource(String msgId) { this.msgId = msgId; }

    public static DamageSource mobAttack(LivingEntity mob) { return new EntityDamageSource("mob", mob); }
    public static DamageSource indirectMobAttack(Entity direct, LivingEntity owner) { return new IndirectEntityDamageSource("mob", direct, owner); }
    public static DamageSource playerAttack(Player player) { return new EntityDamageSource("player", player); }
    public static DamageSource indirectMagic(Entity direct, Entity owner) { return new IndirectEntityDamageSource("indirectMagic", direct, owner).bypassArmor().setMagic(); }

    public Entity getDirectEntity() { return getEntity(); }
    public Entity getEntity() { return null; }
    public Vec3 getSourcePosition() { return null; }

    public boolean isProjectile() { return isProjectile; }
    public DamageSource setProjectile() { isProjectile = true; return this; }
    public DamageSource m_19366_() { return setProjectile(); }
    public boolean isExplosion() { return isExplosion; }
    public DamageSource setExplosion() { isExplosion = true; return this; }
    public boolean isBypassArmor() { return bypassArmor; }
    /**
     * Minecraft's bypassArmor also sets the food exhaustion of the source to 0; this stub keeps no
     * exhaustion value at all.
     */
    public DamageSource bypassArmor() { bypassArmor = true; return this; }
    public boolean isBypassInvul() { return bypassInvul; }
    public DamageSource bypassInvul() { bypassInvul = true; return this; }
    public boolean isBypassMagic() { return bypassMagic; }
    public DamageSource bypassMagic() { bypassMagic = true; return this; }
    public boolean isFire() { return isFireSource; }
    public DamageSource setIsFire() { isFireSource = true; return this; }
    public boolean isMagic() { return isMagic; }
    public DamageSource setMagic() { isMagic = true; return this; }
    public DamageSource m_19389_() { return setMagic(); }
    public boolean scalesWithDifficulty() { return scalesWithDifficulty; }
    public DamageSource setScalesWithDifficulty() { scalesWithDifficulty = true; return this; }

    public boolean isCreativePlayer() {
        return getEntity() instanceof Player p && p.getAbilities().instabuild;
    }

    public Component getLocalizedDeathMessage(LivingEntity victim) {
        LivingEntity killer = victim.getKillCredit();
        String key = "death.attack." + msgId;
        return killer != null ? new TranslatableComponent(key + ".player", victim.getDisplayName(), killer.getDisplayName())
            : new TranslatableComponent(key, victim.getDisplayName());
    }

    @Override public String toString() { return "DamageSource (" + msgId + ")"; }
}
