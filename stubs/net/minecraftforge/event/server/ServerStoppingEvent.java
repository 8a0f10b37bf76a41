// Stand-in for Forge's net.minecraftforge.event.server.ServerStoppingEvent (RSMC host stand-in).
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;

/** Posted when the server begins to stop (levels still loaded). */
public class ServerStoppingEvent extends ServerLifecycleEvent {
    public ServerStoppingEvent(MinecraftServer server) {
        super(server);
    }
}
