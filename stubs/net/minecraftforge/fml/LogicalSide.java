// Stand-in for Forge's net.minecraftforge.fml.LogicalSide (RSMC host stand-in).
package net.minecraftforge.fml;

/**
 * Unlike Forge's, no isClient or isServer methods.
 */
public enum LogicalSide { CLIENT, SERVER }
