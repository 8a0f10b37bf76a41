// Stand-in for Minecraft's net.minecraft.resources.ResourceLocation (RSMC host stand-in).
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import net.minecraft.ResourceLocationException;

/** A namespaced id "namespace:path"; the namespace defaults to "minecraft". */
public class ResourceLocation implements Comparable<ResourceLocation> {
    public static final String DEFAULT_NAMESPACE = "minecraft";
    public static final Codec<ResourceLocation> CODEC = Codec.STRING.comapFlatMap(ResourceLocation::read, ResourceLocation::toString);
    public static final Codec<ResourceLocation> f_135803_ = CODEC;

    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace == null || namespace.isEmpty() ? DEFAULT_NAMESPACE : namespace;
        this.path = path;
        if (!isValidNamespace(this.namespace)) throw new ResourceLocationException("Non [a-z0-9_.-] character in namespace of location: " + this.namespace + ":" + path);
        if (!isValidPath(path)) throw new ResourceLocationException("Non [a-z0-9/._-] character in path of location: " + this.namespace + ":" + path);
    }

    public ResourceLocation(String location) {
        this(split(location)[0], split(location)[1]);
    }

    private static String[] split(String location) {
        int i = location.indexOf(':');
        if (i < 0) return new String[]{DEFAULT_NAMESPACE, location};
        return new String[]{location.substring(0, i), location.substring(i + 1)};
    }

    public static boolean isValidNamespace(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) return false;
        }
        return true;
    }

    public static boolean isValidPath(String s) {
        if (s == null) return false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(c == '_' || c == '-' || c == '.' || c == '/' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) return false;
        }
        return true;
    }

    /** Parses "ns:path" (or "path"); null when the text is not a valid location. */
    public static ResourceLocation tryParse(String location) {
        try {
            return new ResourceLocation(location);
        } catch (ResourceLocationException e) {
            return null;
        }
    }

    public static ResourceLocation m_135820_(String location) { return tryParse(location); }

    public static DataResult<ResourceLocation> read(String location) {
        try {
            return DataResult.success(new ResourceLocation(location));
        } catch (ResourceLocationException e) {
            return DataResult.error("Not a valid resource location: " + location + " " + e.getMessage());
        }
    }

    public String getNamespace() { return namespace; }

    public String m_135827_() { return getNamespace(); }

    public String getPath() { return path; }

    public String m_135815_() { return getPath(); }

    @Override
    public String toString() { return namespace + ":" + path; }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof ResourceLocation rl && namespace.equals(rl.namespace) && path.equals(rl.path);
    }

    @Override
    public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }

    @Override
    public int compareTo(ResourceLocation o) {
        // Orders by namespace first, while Minecraft compares paths first, so a:z sorts before b:a
        // here but after it in Minecraft.
        int c = namespace.compareTo(o.namespace);
        return c != 0 ? c : path.compareTo(o.path);
    }
}
