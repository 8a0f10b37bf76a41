// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingKnockBackEvent (RSMC host stand-in).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

/** Posted before a living entity is knocked back; cancelling prevents the knockback. */
@Cancelable
public class LivingKnockBackEvent extends LivingEvent {
    /**
     * Unlike Forge, which also keeps the original strength and ratios and offers
     * getOriginalStrength, getOriginalRatioX and getOriginalRatioZ, this stub keeps one copy that
     * the setters overwrite.
     */
    private float strength;
    private double ratioX;
    private double ratioZ;

    public LivingKnockBackEvent(LivingEntity target, float strength, double ratioX, double ratioZ) {
        super(target);
        this.strength = strength;
        this.ratioX = ratioX;
        this.ratioZ = ratioZ;
    }

    public float getStrength() {
        return strength;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    public double getRatioX() {
        return ratioX;
    }

    public void setRatioX(double ratioX) {
        this.ratioX = ratioX;
    }

    public double getRatioZ() {
        return ratioZ;
    }

    public void setRatioZ(double ratioZ) {
        this.ratioZ = ratioZ;
    }
}
