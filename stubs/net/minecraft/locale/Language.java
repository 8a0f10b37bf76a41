// Stand-in for Minecraft's net.minecraft.locale.Language (RSMC host stand-in).
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

/** The language table used to render translatable text; empty unless something loads entries. */
public class Language {
    private static Language instance = new Language();
    private final Map<String, String> entries = new HashMap<>();

    public static Language getInstance() { return instance; }

    public static void inject(Language language) { instance = language; }

    public void put(String key, String value) { entries.put(key, value); }

    public void putAll(Map<String, String> values) { entries.putAll(values); }

    public boolean has(String key) { return entries.containsKey(key); }

    public String getOrDefault(String key) { return entries.getOrDefault(key, key); }
}
