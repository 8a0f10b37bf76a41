// Stand-in for Forge's net.minecraftforge.event.server.ServerStoppedEvent (RSMC host stand-in).
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;

/** Posted when the server has stopped. */
public class ServerStoppedEvent extends ServerLifecycleEvent {
    public ServerStoppedEvent(MinecraftServer server) {
        super(server);
    }
}
