// Stand-in for GeckoLib 3's software.bernie.geckolib3.core.PlayState (RSMC host stand-in).
package software.bernie.geckolib3.core;

public enum PlayState { CONTINUE, STOP }
