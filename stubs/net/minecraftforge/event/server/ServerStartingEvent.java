// Stand-in for Forge's net.minecraftforge.event.server.ServerStartingEvent (RSMC host stand-in).
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;

/** Posted when the levels are loaded, before the server starts ticking. */
public class ServerStartingEvent extends ServerLifecycleEvent {
    public ServerStartingEvent(MinecraftServer server) {
        super(server);
    }
}
