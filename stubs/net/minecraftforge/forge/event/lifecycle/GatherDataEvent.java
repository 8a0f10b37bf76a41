// Stand-in for Forge's net.minecraftforge.forge.event.lifecycle.GatherDataEvent (RSMC host stand-in).
package net.minecraftforge.forge.event.lifecycle;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.fml.event.lifecycle.ModLifecycleEvent;

/** Mod bus: a data-generator run; mods add their providers to the generator. */
public class GatherDataEvent extends ModLifecycleEvent {
    /**
     * Unlike Forge's, there is no existing-file helper, includeDev or includeReports.
     */
    private final DataGenerator generator;
    private final boolean client;
    private final boolean server;

    public GatherDataEvent(DataGenerator generator, boolean client, boolean server) {
        this.generator = generator;
        this.client = client;
        this.server = server;
    }

    public DataGenerator getGenerator() { return generator; }
    public boolean includeClient() { return client; }
    public boolean includeServer() { return server; }
}
