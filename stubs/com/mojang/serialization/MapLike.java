// Stand-in for DataFixerUpper's com.mojang.serialization.MapLike (RSMC host stand-in).
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.Map;
import java.util.stream.Stream;

/** Read access to a serialized map; get returns null for a missing key. */
public interface MapLike<T> {
    T get(T key);

    T get(String key);

    Stream<Pair<T, T>> entries();

    static <T> MapLike<T> forMap(Map<T, T> map, DynamicOps<T> ops) {
        return new MapLike<>() {
            public T get(T key) {
                return map.get(key);
            }

            public T get(String key) {
                return map.get(ops.createString(key));
            }

            public Stream<Pair<T, T>> entries() {
                return map.entrySet().stream().map(e -> Pair.of(e.getKey(), e.getValue()));
            }

            public String toString() {
                return "MapLike[" + map + "]";
            }
        };
    }
}
