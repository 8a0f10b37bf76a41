// Stand-in for GeckoLib 3's software.bernie.geckolib3.GeckoLib (RSMC host stand-in).
package software.bernie.geckolib3;

public class GeckoLib {
    public static final String ModID = "geckolib3";
    public static boolean hasInitialized;

    public static void initialize() {
        hasInitialized = true;
    }
}
