// Stand-in for GeckoLib 3's software.bernie.geckolib3.network.GeckoLibNetwork (RSMC host stand-in).
package software.bernie.geckolib3.network;

public class GeckoLibNetwork {
    public static boolean initialized;

    public static void initialize() {
        initialized = true;
    }
}
