// Stand-in for GeckoLib 3's software.bernie.geckolib3.core.manager.AnimationFactory (RSMC host stand-in).
package software.bernie.geckolib3.core.manager;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib3.core.IAnimatable;

public class AnimationFactory {
    private final IAnimatable animatable;
    private final Map<Integer, AnimationData> animationDataMap = new HashMap<>();

    public AnimationFactory(IAnimatable animatable) {
        this.animatable = animatable;
    }

    /** The animation data of one instance (by id); made on first use, with the animatable's controllers. */
    public AnimationData getOrCreateAnimationData(Integer uniqueID) {
        AnimationData data = animationDataMap.get(uniqueID);
        if (data == null) {
            data = new AnimationData();
            animationDataMap.put(uniqueID, data);
            animatable.registerControllers(data);
        }
        return data;
    }
}
