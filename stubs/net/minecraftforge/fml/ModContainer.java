// Stand-in for Forge's net.minecraftforge.fml.ModContainer (RSMC host stand-in).
package net.minecraftforge.fml;

import java.net.URISyntaxException;
import java.nio.file.Path;
import java.nio.file.Paths;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;

/** A loaded mod: its id, main class, instance, mod event bus and mod file (where its classes are). */
public class ModContainer {
    private final String modId;
    private final Class<?> modClass;
    /**
     * A plain bus: unlike Forge's mod event bus, it does not limit events to IModBusEvent types.
     */
    private final IEventBus eventBus = new EventBus();
    private final ModFileInfo modFileInfo;
    Object mod;

    public ModContainer(String modId, Class<?> modClass) {
        this.modId = modId;
        this.modClass = modClass;
        try {
            Path location = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
            this.modFileInfo = new ModFileInfo(new ModFile(location));
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getModId() {
        return modId;
    }

    public Class<?> getModClass() {
        return modClass;
    }

    public Object getMod() {
        return mod;
    }

    public IEventBus getEventBus() {
        return eventBus;
    }

    public ModFileInfo getModFileInfo() {
        return modFileInfo;
    }

    public boolean post(Event event) {
        return eventBus.post(event);
    }
}
