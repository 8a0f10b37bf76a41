// Stand-in for GeckoLib 3's software.bernie.geckolib3.core.event.predicate.AnimationEvent (RSMC host stand-in).
package software.bernie.geckolib3.core.event.predicate;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;

/**
 * Unlike GeckoLib 3, this stub's constructor takes no limb swing values or extra data.
 */
public class AnimationEvent<T extends IAnimatable> {
    private final T animatable;
    private final float partialTick;
    private final boolean isMoving;
    protected AnimationController<T> controller;

    public AnimationEvent(T animatable, float partialTick, boolean isMoving) {
        this.animatable = animatable;
        this.partialTick = partialTick;
        this.isMoving = isMoving;
    }

    public T getAnimatable() {
        return animatable;
    }

    public float getPartialTick() {
        return partialTick;
    }

    public boolean isMoving() {
        return isMoving;
    }

    public AnimationController<T> getController() {
        return controller;
    }

    public void setController(AnimationController<T> controller) {
        this.controller = controller;
    }
}
