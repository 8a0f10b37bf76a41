// Stand-in for Forge's net.minecraftforge.event.server.ServerAboutToStartEvent (RSMC host stand-in).
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;

/** Posted before the server loads its levels. */
public class ServerAboutToStartEvent extends ServerLifecycleEvent {
    public ServerAboutToStartEvent(MinecraftServer server) {
        super(server);
    }
}
