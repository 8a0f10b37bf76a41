// Stand-in for GeckoLib 3's software.bernie.example.GeckoLibMod (RSMC host stand-in).
package software.bernie.example;

public class GeckoLibMod {
    public static boolean DISABLE_IN_DEV = false;
}
