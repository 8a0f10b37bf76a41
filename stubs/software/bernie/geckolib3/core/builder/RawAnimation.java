// Stand-in for GeckoLib 3's software.bernie.geckolib3.core.builder.RawAnimation (RSMC host stand-in).
package software.bernie.geckolib3.core.builder;

/**
 * Unlike GeckoLib 3's class, this stub does not override equals.
 */
public class RawAnimation {
    public final String animationName;
    public final Boolean loop;

    public RawAnimation(String animationName, Boolean loop) {
        this.animationName = animationName;
        this.loop = loop;
    }

    @Override
    public String toString() {
        return animationName + (Boolean.TRUE.equals(loop) ? " (loop)" : "");
    }
}
