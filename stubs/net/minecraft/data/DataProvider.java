// Stand-in for Minecraft's net.minecraft.data.DataProvider (RSMC host stand-in).
package net.minecraft.data;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** Writes generated files during a data-generator run. */
public interface DataProvider {
    void run(HashCache cache) throws IOException;

    String getName();

    /** Writes the JSON to the path and records it in the cache. */
    static void save(Gson gson, HashCache cache, JsonElement json, Path path) throws IOException {
        String text = gson.toJson(json);
        Files.createDirectories(path.getParent());
        Files.writeString(path, text, StandardCharsets.UTF_8);
        cache.putNew(path, Integer.toHexString(text.hashCode()));
    }
}
