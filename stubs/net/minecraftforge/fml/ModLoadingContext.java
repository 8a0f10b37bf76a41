// Stand-in for Forge's net.minecraftforge.fml.ModLoadingContext (RSMC host stand-in).
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

/** The context of the mod being loaded (set by ModLoader while it constructs a mod or posts it an event). */
public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private ModContainer activeContainer;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public ModContainer getActiveContainer() {
        if (activeContainer == null) throw new IllegalStateException("No mod is being loaded: load the mod with ModLoader.loadMod");
        return activeContainer;
    }

    void setActiveContainer(ModContainer container) {
        activeContainer = container;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        new ModConfig(type, spec, getActiveContainer().getModId());
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        new ModConfig(type, spec, getActiveContainer().getModId(), fileName);
    }
}
