// Stand-in for Minecraft's net.minecraft.world.level.storage.DimensionDataStorage (RSMC host stand-in).
package net.minecraft.world.level.storage;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.saveddata.SavedData;

/** A level's saved data by name, kept as &lt;name&gt;.dat (compressed NBT) in its data folder (in memory only without one). */
public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final File dataFolder;

    public DimensionDataStorage(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    private File getDataFile(String name) {
        return new File(dataFolder, name + ".dat");
    }

    /** The data of that name: the loaded one, else read from its file, else made new (and kept). */
    public <T extends SavedData> T computeIfAbsent(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        T data = get(load, name);
        if (data != null) return data;
        T created = create.get();
        set(name, created);
        return created;
    }

    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return computeIfAbsent(load, create, name);
    }

    /** The data of that name, loaded or read from its file; null when there is none. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T get(Function<CompoundTag, T> load, String name) {
        SavedData data = cache.get(name);
        if (data == null && !cache.containsKey(name)) {
            data = read(load, name);
            cache.put(name, data);
        }
        return (T) data;
    }

    private <T extends SavedData> T read(Function<CompoundTag, T> load, String name) {
        if (dataFolder == null) return null;
        File file = getDataFile(name);
        if (!file.exists()) return null;
        try {
            CompoundTag root = NbtIo.readCompressed(file);
            return load.apply(root.getCompound("data"));
        } catch (IOException e) {
            throw new UncheckedIOException("Could not read saved data " + file, e);
        }
    }

    public void set(String name, SavedData data) {
        cache.put(name, data);
    }

    /** Writes every dirty data to its file. */
    public void save() {
        if (dataFolder == null) return;
        cache.forEach((name, data) -> {
            if (data != null) data.save(getDataFile(name));
        });
    }
}
