// Stand-in for DataFixerUpper's com.mojang.serialization.RecordBuilder (RSMC host stand-in).
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/** Collects the entries of a record being encoded, with any errors met on the way. */
public interface RecordBuilder<T> {
    DynamicOps<T> ops();

    RecordBuilder<T> add(DataResult<T> key, DataResult<T> value);

    RecordBuilder<T> withErrorsFrom(DataResult<?> result);

    DataResult<T> build(T prefix);

    default RecordBuilder<T> add(T key, T value) {
        return add(DataResult.success(key), DataResult.success(value));
    }

    default RecordBuilder<T> add(T key, DataResult<T> value) {
        return add(DataResult.success(key), value);
    }

    default RecordBuilder<T> add(String key, T value) {
        return add(ops().createString(key), value);
    }

    default RecordBuilder<T> add(String key, DataResult<T> value) {
        return add(ops().createString(key), value);
    }

    final class MapBuilder<T> implements RecordBuilder<T> {
        private final DynamicOps<T> ops;
        private final Map<T, T> entries = new LinkedHashMap<>();
        private String errors;

        public MapBuilder(DynamicOps<T> ops) {
            this.ops = ops;
        }

        public DynamicOps<T> ops() {
            return ops;
        }

        public RecordBuilder<T> add(DataResult<T> key, DataResult<T> value) {
            withErrorsFrom(key).withErrorsFrom(value);
            Optional<T> k = key.resultOrPartial(e -> {});
            Optional<T> v = value.resultOrPartial(e -> {});
            if (k.isPresent() && v.isPresent()) entries.put(k.get(), v.get());
            return this;
        }

        public RecordBuilder<T> withErrorsFrom(DataResult<?> result) {
            result.error().ifPresent(e -> errors = DataResult.join(errors, e));
            return this;
        }

        public DataResult<T> build(T prefix) {
            return ops.mergeToMap(prefix, entries).addError(errors);
        }
    }
}
