// Stand-in for GeckoLib 3's software.bernie.geckolib3.core.manager.AnimationData (RSMC host stand-in): the controllers by name.
package software.bernie.geckolib3.core.manager;

import java.util.LinkedHashMap;
import java.util.Map;
import software.bernie.geckolib3.core.controller.AnimationController;

/**
 * This stub holds only the controllers by name, without GeckoLib 3's tick and bone snapshot state.
 */
public class AnimationData {
    private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

    public AnimationController<?> addAnimationController(AnimationController<?> controller) {
        controllers.put(controller.getName(), controller);
        return controller;
    }

    public Map<String, AnimationController<?>> getAnimationControllers() {
        return controllers;
    }
}
