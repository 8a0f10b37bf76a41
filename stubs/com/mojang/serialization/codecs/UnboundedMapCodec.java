// Stand-in for DataFixerUpper's com.mojang.serialization.codecs.UnboundedMapCodec (RSMC host stand-in).
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapLike;
import com.mojang.serialization.RecordBuilder;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/** A map of any keys (written as map keys by keyCodec) to values of elementCodec. */
public final class UnboundedMapCodec<K, V> implements Codec<Map<K, V>> {
    private final Codec<K> keyCodec;
    private final Codec<V> elementCodec;

    public UnboundedMapCodec(Codec<K> keyCodec, Codec<V> elementCodec) {
        this.keyCodec = keyCodec;
        this.elementCodec = elementCodec;
    }

    public Codec<K> keyCodec() {
        return keyCodec;
    }

    public Codec<V> elementCodec() {
        return elementCodec;
    }

    public <T> DataResult<Map<K, V>> decode(DynamicOps<T> ops, MapLike<T> input) {
        Map<K, V> out = new LinkedHashMap<>();
        String[] errors = {null};
        input.entries().forEach(entry -> {
            DataResult<K> key = keyCodec.parse(ops, entry.getFirst());
            DataResult<V> value = elementCodec.parse(ops, entry.getSecond());
            key.error().ifPresent(e -> errors[0] = join(errors[0], "key " + entry.getFirst() + ": " + e));
            value.error().ifPresent(e -> errors[0] = join(errors[0], entry.getFirst() + ": " + e));
            Optional<K> k = key.resultOrPartial(e -> {});
            if (k.isPresent() && value.hasResultOrPartial()) out.put(k.get(), value.resultOrPartial(e -> {}).orElse(null));
        });
        Map<K, V> result = Collections.unmodifiableMap(out);
        return errors[0] == null ? DataResult.success(result) : DataResult.error(errors[0], result);
    }

    private static String join(String a, String b) {
        return a == null ? b : a + "; " + b;
    }

    @Override
    public <T> DataResult<Pair<Map<K, V>, T>> decode(DynamicOps<T> ops, T input) {
        return ops.getMap(input).flatMap(map -> decode(ops, map)).map(r -> Pair.of(r, input));
    }

    @Override
    public <T> DataResult<T> encode(Map<K, V> input, DynamicOps<T> ops, T prefix) {
        RecordBuilder<T> builder = ops.mapBuilder();
        input.forEach((k, v) -> builder.add(keyCodec.encodeStart(ops, k), elementCodec.encodeStart(ops, v)));
        return builder.build(prefix);
    }

    @Override
    public String toString() {
        return "UnboundedMapCodec[" + keyCodec + " -> " + elementCodec + "]";
    }
}
