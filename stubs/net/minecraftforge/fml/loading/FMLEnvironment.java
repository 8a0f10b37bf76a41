// Stand-in for Forge's net.minecraftforge.fml.loading.FMLEnvironment (RSMC host stand-in).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** One process that is client and server at once, as single-player is; a host may set DEDICATED_SERVER. */
    public static Dist dist = Dist.CLIENT;
}
