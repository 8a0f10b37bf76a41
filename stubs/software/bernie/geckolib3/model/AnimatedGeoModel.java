// Stand-in for GeckoLib 3's software.bernie.geckolib3.model.AnimatedGeoModel (RSMC host stand-in): locations, and the animation tick.
package software.bernie.geckolib3.model;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public abstract class AnimatedGeoModel<T> {
    public abstract ResourceLocation getModelLocation(T object);

    public abstract ResourceLocation getTextureLocation(T object);

    public abstract ResourceLocation getAnimationFileLocation(T animatable);

    /** Runs every controller of the instance: each asks the mod's predicate which animation to play. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setLivingAnimations(T animatable, Integer uniqueID, float partialTick) {
        if (!(animatable instanceof IAnimatable a)) return;
        for (AnimationController controller : a.getFactory().getOrCreateAnimationData(uniqueID).getAnimationControllers().values())
            controller.process(new AnimationEvent(a, partialTick, false));
    }
}
