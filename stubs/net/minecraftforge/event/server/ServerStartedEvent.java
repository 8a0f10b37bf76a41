// Stand-in for Forge's net.minecraftforge.event.server.ServerStartedEvent (RSMC host stand-in).
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;

/** Posted when the server has started. */
public class ServerStartedEvent extends ServerLifecycleEvent {
    public ServerStartedEvent(MinecraftServer server) {
        super(server);
    }
}
