// Stand-in for DataFixerUpper's com.mojang.serialization.Codec (RSMC host stand-in).
package com.mojang.serialization;

import com.mojang.datafixers.util.Either;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.UnboundedMapCodec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

/** Reads (decode) and writes (encode) values of A in any DynamicOps format. */
public interface Codec<A> extends Encoder<A>, Decoder<A> {
    Codec<Boolean> BOOL = primitive("Bool", DynamicOps::getBooleanValue, DynamicOps::createBoolean);
    Codec<Byte> BYTE = numeric("Byte", Number::byteValue);
    Codec<Short> SHORT = numeric("Short", Number::shortValue);
    Codec<Integer> INT = numeric("Int", Number::intValue);
    Codec<Long> LONG = numeric("Long", Number::longValue);
    Codec<Float> FLOAT = numeric("Float", Number::floatValue);
    Codec<Double> DOUBLE = numeric("Double", Number::doubleValue);
    Codec<String> STRING = primitive("String", DynamicOps::getStringValue, DynamicOps::createString);
    /** Keeps the input as it is, in its own format. */
    Codec<Dynamic<?>> PASSTHROUGH = new Codec<>() {
        public <T> DataResult<Pair<Dynamic<?>, T>> decode(DynamicOps<T> ops, T input) {
            return DataResult.success(Pair.of(new Dynamic<>(ops, input), ops.empty()));
        }

        // An input that holds its own format's empty value gets no special case here, so with a
        // non-empty prefix it goes on to getMap and can fail; DataFixerUpper's PASSTHROUGH returns
        // the prefix unchanged for such an input.
        public <T> DataResult<T> encode(Dynamic<?> input, DynamicOps<T> ops, T prefix) {
            T value = input.convert(ops).getValue();
            if (ops.isEmpty(prefix)) return DataResult.success(value);
            return ops.getMap(value).flatMap(m -> ops.mergeToMap(prefix, m.entries()
                .collect(Collectors.toMap(Pair::getFirst, Pair::getSecond, (a, b) -> b, java.util.LinkedHashMap::new))));
        }

        public String toString() {
            return "Passthrough";
        }
    };

    interface PrimitiveReader<A> {
        <T> DataResult<A> read(DynamicOps<T> ops, T input);
    }

    interface PrimitiveWriter<A> {
        <T> T write(DynamicOps<T> ops, A value);
    }

    private static <A> Codec<A> primitive(String name, PrimitiveReader<A> reader, PrimitiveWriter<A> writer) {
        return new Codec<>() {
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                return reader.read(ops, input).map(v -> Pair.of(v, ops.empty()));
            }

            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                return ops.mergeToPrimitive(prefix, writer.write(ops, input));
            }

            public String toString() {
                return name;
            }
        };
    }

    private static <A extends Number> Codec<A> numeric(String name, Function<Number, A> cast) {
        return primitive(name, new PrimitiveReader<>() {
            public <T> DataResult<A> read(DynamicOps<T> ops, T input) {
                return ops.getNumberValue(input).map(cast);
            }
        }, new PrimitiveWriter<>() {
            public <T> T write(DynamicOps<T> ops, A value) {
                return ops.createNumeric(value);
            }
        });
    }

    static <A> Codec<A> of(Encoder<A> encoder, Decoder<A> decoder) {
        return new Codec<>() {
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                return encoder.encode(input, ops, prefix);
            }

            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                return decoder.decode(ops, input);
            }

            public String toString() {
                return "Codec[" + encoder + " " + decoder + "]";
            }
        };
    }

    /** Always decodes to value; encodes to nothing. */
    static <A> Codec<A> unit(A value) {
        return new Codec<>() {
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                return DataResult.success(prefix);
            }

            // Any input decodes to value here, even one that is not a map. DataFixerUpper builds
            // unit as MapCodec.unit(...).codec(), which fails on input that is not a map and
            // writes an empty map when the prefix is empty.
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                return DataResult.success(Pair.of(value, input));
            }

            public String toString() {
                return "Unit[" + value + "]";
            }
        };
    }

    /** Decodes with first, or else with second; encodes with the side the value is on. */
    static <F, S> Codec<Either<F, S>> either(Codec<F> first, Codec<S> second) {
        return new Codec<>() {
            public <T> DataResult<T> encode(Either<F, S> input, DynamicOps<T> ops, T prefix) {
                return input.map(l -> first.encode(l, ops, prefix), r -> second.encode(r, ops, prefix));
            }

            public <T> DataResult<Pair<Either<F, S>, T>> decode(DynamicOps<T> ops, T input) {
                DataResult<Pair<F, T>> left = first.decode(ops, input);
                if (left.result().isPresent()) return left.map(p -> Pair.of(Either.left(p.getFirst()), p.getSecond()));
                DataResult<Pair<Either<F, S>, T>> right = second.decode(ops, input).map(p -> Pair.of(Either.right(p.getFirst()), p.getSecond()));
                if (right.result().isPresent()) return right;
                return DataResult.<Pair<Either<F, S>, T>>error("Neither alternative matched: "
                    + left.error().orElse("") + " | " + right.error().orElse(""));
            }

            public String toString() {
                return "Either[" + first + ", " + second + "]";
            }
        };
    }

    static <K, V> UnboundedMapCodec<K, V> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
        return new UnboundedMapCodec<>(keyCodec, elementCodec);
    }

    static <A> MapCodec<Optional<A>> optionalField(String name, Codec<A> codec) {
        return codec.optionalFieldOf(name);
    }

    /** The value stored under key name of a map. */
    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            public <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input) {
                T value = input.get(name);
                if (value == null) return DataResult.error("No key " + name + " in " + input);
                return self.parse(ops, value).mapError(e -> name + ": " + e);
            }

            public <T> RecordBuilder<T> encode(A input, DynamicOps<T> ops, RecordBuilder<T> prefix) {
                return prefix.add(name, self.encodeStart(ops, input));
            }

            public <T> java.util.stream.Stream<T> keys(DynamicOps<T> ops) {
                return java.util.stream.Stream.of(ops.createString(name));
            }

            public String toString() {
                return "Field[" + name + ": " + self + "]";
            }
        };
    }

    /** Like fieldOf, but a missing key gives an empty Optional, and an empty Optional writes nothing. */
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, MapLike<T> input) {
                T value = input.get(name);
                if (value == null) return DataResult.success(Optional.empty());
                return self.parse(ops, value).map(Optional::ofNullable).mapError(e -> name + ": " + e);
            }

            public <T> RecordBuilder<T> encode(Optional<A> input, DynamicOps<T> ops, RecordBuilder<T> prefix) {
                return input.isPresent() ? prefix.add(name, self.encodeStart(ops, input.get())) : prefix;
            }

            public <T> java.util.stream.Stream<T> keys(DynamicOps<T> ops) {
                return java.util.stream.Stream.of(ops.createString(name));
            }

            public String toString() {
                return "OptionalField[" + name + ": " + self + "]";
            }
        };
    }

    /** A missing key decodes to defaultValue; the default value is not written. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue),
            a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
    }

    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return new Codec<>() {
            public <T> DataResult<T> encode(List<A> input, DynamicOps<T> ops, T prefix) {
                List<T> out = new ArrayList<>();
                String errors = null;
                for (A a : input) {
                    DataResult<T> r = self.encodeStart(ops, a);
                    errors = DataResult.join(errors, r.error().orElse(null));
                    r.resultOrPartial(e -> {}).ifPresent(out::add);
                }
                return ops.mergeToList(prefix, out).addError(errors);
            }

            public <T> DataResult<Pair<List<A>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getStream(input).flatMap(stream -> {
                    List<A> out = new ArrayList<>();
                    String errors = null;
                    int index = 0;
                    for (T element : (Iterable<T>) stream::iterator) {
                        DataResult<A> r = self.parse(ops, element);
                        int at = index++;
                        errors = DataResult.join(errors, r.error().map(e -> "[" + at + "] " + e).orElse(null));
                        if (r.hasResultOrPartial()) out.add(r.resultOrPartial(e -> {}).orElse(null));
                    }
                    Pair<List<A>, T> result = Pair.of(Collections.unmodifiableList(out), ops.empty());
                    return errors == null ? DataResult.success(result) : DataResult.error(errors, result);
                });
            }

            public String toString() {
                return "List[" + self + "]";
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return flatXmap(to, s -> DataResult.success(from.apply(s)));
    }

    default <S> Codec<S> flatComapMap(Function<? super A, ? extends S> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), from);
    }

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        Codec<A> self = this;
        return new Codec<>() {
            public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) {
                return from.apply(input).<A>map(a -> a).flatMap(a -> self.encode(a, ops, prefix));
            }

            public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
                return self.decode(ops, input).flatMap(p -> to.apply(p.getFirst()).<S>map(s -> s).map(s -> Pair.of(s, p.getSecond())));
            }

            public String toString() {
                return self + "[xmapped]";
            }
        };
    }

    /** Decoding errors give value instead. */
    default Codec<A> orElse(A value) {
        Codec<A> self = this;
        return new Codec<>() {
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                return self.encode(input, ops, prefix);
            }

            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                DataResult<Pair<A, T>> r = self.decode(ops, input);
                return r.result().isPresent() ? r : DataResult.success(Pair.of(value, input));
            }

            public String toString() {
                return "OrElse[" + self + " " + value + "]";
            }
        };
    }

    /** Marks the codec as deprecated since the given version; it reads and writes the same. */
    default Codec<A> deprecated(int since) {
        // Returns this codec unchanged here. In DataFixerUpper it gives a codec whose results
        // carry a deprecated lifecycle, and this stub's DataResult has no lifecycle to set.
        return this;
    }

    default Codec<A> stable() {
        // Returns this codec unchanged here, where DataFixerUpper marks its results with a stable
        // lifecycle.
        return this;
    }
}
