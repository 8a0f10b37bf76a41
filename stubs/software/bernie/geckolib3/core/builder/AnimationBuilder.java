// Stand-in for GeckoLib 3's software.bernie.geckolib3.core.builder.AnimationBuilder (RSMC host stand-in): the queued animations.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    private final List<RawAnimation> animationList = new ArrayList<>();

    public AnimationBuilder addAnimation(String animationName, Boolean shouldLoop) {
        animationList.add(new RawAnimation(animationName, shouldLoop));
        return this;
    }

    public AnimationBuilder addAnimation(String animationName) {
        return addAnimation(animationName, null);
    }

    public List<RawAnimation> getRawAnimationList() {
        return animationList;
    }

    @Override
    public String toString() {
        return animationList.toString();
    }
}
