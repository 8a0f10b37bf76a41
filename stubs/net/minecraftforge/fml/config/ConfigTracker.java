// Stand-in for Forge's net.minecraftforge.fml.config.ConfigTracker (RSMC host stand-in).
package net.minecraftforge.fml.config;

import java.util.ArrayList;
import java.util.List;

/** Every registered ModConfig; the host loads them with loadConfigs(). */
public class ConfigTracker {
    public static final ConfigTracker INSTANCE = new ConfigTracker();
    private final List<ModConfig> configs = new ArrayList<>();

    void trackConfig(ModConfig config) {
        configs.add(config);
    }

    public List<ModConfig> getConfigs() {
        return configs;
    }

    /** Loads each registered config whose spec has no file yet (a mod that loaded its own file keeps it). */
    public void loadConfigs() {
        for (ModConfig c : new ArrayList<>(configs)) {
            if (!c.getSpec().isLoaded()) c.load();
        }
    }
}
