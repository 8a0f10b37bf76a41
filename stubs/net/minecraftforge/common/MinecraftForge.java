// Stand-in for Forge's net.minecraftforge.common.MinecraftForge (RSMC host stand-in).
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game event bus: the host posts game events here. */
    public static final IEventBus EVENT_BUS = new EventBus();
}
