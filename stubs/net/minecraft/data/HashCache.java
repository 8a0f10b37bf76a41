// Stand-in for Minecraft's net.minecraft.data.HashCache (RSMC host stand-in).
package net.minecraft.data;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/** The files written by a data-generator run, with the hash of their content. */
public class HashCache {
    private final Map<Path, String> hashes = new LinkedHashMap<>();

    public void putNew(Path path, String hash) { hashes.put(path, hash); }
    public String getHash(Path path) { return hashes.get(path); }
    public Map<Path, String> getHashes() { return hashes; }
}
