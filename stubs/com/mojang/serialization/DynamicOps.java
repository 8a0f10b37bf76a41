// Stand-in for DataFixerUpper's com.mojang.serialization.DynamicOps (RSMC host stand-in).
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/** Reads and builds values of one serialized format T (JSON elements, NBT tags). */
public interface DynamicOps<T> {
    T empty();

    T createNumeric(Number value);

    default T createByte(byte value) {
        return createNumeric(value);
    }

    default T createShort(short value) {
        return createNumeric(value);
    }

    default T createInt(int value) {
        return createNumeric(value);
    }

    default T createLong(long value) {
        return createNumeric(value);
    }

    default T createFloat(float value) {
        return createNumeric(value);
    }

    default T createDouble(double value) {
        return createNumeric(value);
    }

    T createBoolean(boolean value);

    T createString(String value);

    T createList(Stream<T> values);

    T createMap(Stream<Pair<T, T>> entries);

    default T createMap(Map<T, T> map) {
        return createMap(map.entrySet().stream().map(e -> Pair.of(e.getKey(), e.getValue())));
    }

    DataResult<Number> getNumberValue(T input);

    DataResult<Boolean> getBooleanValue(T input);

    DataResult<String> getStringValue(T input);

    DataResult<Stream<T>> getStream(T input);

    DataResult<MapLike<T>> getMap(T input);

    default DataResult<Stream<Pair<T, T>>> getMapValues(T input) {
        return getMap(input).map(MapLike::entries);
    }

    /** Copies a value of this format into another format. */
    <U> U convertTo(DynamicOps<U> outOps, T input);

    default boolean isEmpty(T value) {
        return value == null || value.equals(empty());
    }

    default DataResult<T> mergeToPrimitive(T prefix, T value) {
        return isEmpty(prefix) ? DataResult.success(value)
            : DataResult.error("Cannot append a primitive value to " + prefix, value);
    }

    default DataResult<T> mergeToList(T prefix, List<T> values) {
        if (isEmpty(prefix)) return DataResult.success(createList(values.stream()));
        return getStream(prefix).map(old -> createList(Stream.concat(old, values.stream())));
    }

    /** Adds entries (string keys) to the map prefix, or makes a new map when the prefix is empty. */
    default DataResult<T> mergeToMap(T prefix, Map<T, T> entries) {
        Map<T, T> all = new LinkedHashMap<>();
        if (!isEmpty(prefix)) {
            DataResult<MapLike<T>> old = getMap(prefix);
            if (old.result().isEmpty()) return DataResult.error("Cannot add map entries to " + prefix, prefix);
            old.result().get().entries().forEach(p -> all.put(p.getFirst(), p.getSecond()));
        }
        for (T key : entries.keySet()) {
            // A key that is not a string fails here in every format. The real library leaves key
            // rules to each format.
            if (getStringValue(key).result().isEmpty()) return DataResult.error("Map key is not a string: " + key, prefix);
        }
        all.putAll(entries);
        return DataResult.success(createMap(all));
    }

    default RecordBuilder<T> mapBuilder() {
        return new RecordBuilder.MapBuilder<>(this);
    }
}
