// Stand-in for GeckoLib 3's software.bernie.geckolib3.core.controller.AnimationController (RSMC host stand-in): asks the predicate.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
    @FunctionalInterface
    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }

    private final T animatable;
    private final String name;
    public double transitionLengthTicks;
    private final IAnimationPredicate<T> animationPredicate;
    private AnimationBuilder currentAnimation;
    private PlayState playState = PlayState.STOP;

    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> animationPredicate) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLengthTicks = transitionLengthTicks;
        this.animationPredicate = animationPredicate;
    }

    /**
     * Only stores the builder; GeckoLib's setAnimation also builds a queue of animations from the
     * model's animation file, and its controller plays keyframes with transitionLengthTicks, which
     * this stub never uses.
     */
    public void setAnimation(AnimationBuilder builder) {
        currentAnimation = builder;
    }

    public AnimationBuilder getCurrentAnimation() {
        return currentAnimation;
    }

    public String getName() {
        return name;
    }

    public T getAnimatable() {
        return animatable;
    }

    public PlayState getPlayState() {
        return playState;
    }

    /** One animation tick: the predicate picks the animation; STOP clears it. */
    public PlayState process(AnimationEvent<T> event) {
        event.setController(this);
        playState = animationPredicate.test(event);
        if (playState == PlayState.STOP) currentAnimation = null;
        return playState;
    }
}
