// Stand-in for Forge's net.minecraftforge.fml.ModList (RSMC host stand-in).
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;

/** The loaded mods (see ModLoader). */
public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    public static ModList get() {
        return INSTANCE;
    }

    void add(ModContainer container) {
        mods.put(container.getModId(), container);
    }

    public boolean isLoaded(String modId) {
        return mods.containsKey(modId);
    }

    public ModFileInfo getModFileById(String modId) {
        ModContainer c = mods.get(modId);
        return c == null ? null : c.getModFileInfo();
    }

    /**
     * Gives the mod containers in the order they were added, where Forge gives the mods' info in
     * its sorted load order.
     */
    public List<ModContainer> getMods() {
        return new ArrayList<>(mods.values());
    }

    /** The scan data of every mod file (each file once). */
    public List<ModFileScanData> getAllScanData() {
        List<ModFileScanData> all = new ArrayList<>();
        for (ModContainer c : mods.values()) {
            ModFileScanData d = c.getModFileInfo().getFile().getScanResult();
            if (!all.contains(d)) all.add(d);
        }
        return all;
    }
}
