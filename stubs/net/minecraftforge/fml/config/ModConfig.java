// Stand-in for Forge's net.minecraftforge.fml.config.ModConfig (RSMC host stand-in).
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;
import java.nio.file.Path;
import java.util.Locale;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.loading.FMLPaths;

/** A config file of a mod: <config dir>/<fileName>, by default "<modid>-<type>.toml". */
public class ModConfig {
    public enum Type {
        COMMON, CLIENT, SERVER;

        public String extension() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    private final Type type;
    private final ForgeConfigSpec spec;
    private final String fileName;
    private final String modId;
    private CommentedFileConfig configData;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId, String fileName) {
        this.type = type;
        this.spec = spec;
        this.fileName = fileName;
        this.modId = modId;
        ConfigTracker.INSTANCE.trackConfig(this);
    }

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this(type, spec, modId, String.format(Locale.ROOT, "%s-%s.toml", modId, type.extension()));
    }

    public Type getType() {
        return type;
    }

    public String getFileName() {
        return fileName;
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }

    public String getModId() {
        return modId;
    }

    /**
     * All types, SERVER included, resolve under the config directory here; Forge loads SERVER
     * configs per world.
     */
    public Path getFullPath() {
        return FMLPaths.CONFIGDIR.get().resolve(fileName);
    }

    /** Opens (creating when missing) and reads the file, corrects it against the spec and keeps it saved on change. */
    public void load() {
        configData = CommentedFileConfig.builder(getFullPath()).sync().autosave().writingMode(WritingMode.REPLACE).build();
        configData.load();
        // No loading event reaches the mod here, unlike Forge, which fires ModConfigEvent.Loading.
        spec.setConfig(configData);
    }

    public void save() {
        if (configData != null) configData.save();
    }
}
