// Stand-in for Forge's net.minecraftforge.eventbus.api.EventPriority (RSMC host stand-in).
package net.minecraftforge.eventbus.api;

/** Listeners run from HIGHEST to LOWEST. */
public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
