// Stand-in for Forge's net.minecraftforge.api.distmarker.Dist (RSMC host stand-in).
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
