// Stand-in for DataFixerUpper's com.mojang.serialization.Decoder (RSMC host stand-in).
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.function.Function;

public interface Decoder<A> {
    /** Reads a value from input, paired with what of the input is left. */
    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return decode(ops, input).map(Pair::getFirst);
    }

    default <T> DataResult<A> parse(Dynamic<T> input) {
        return parse(input.getOps(), input.getValue());
    }

    default <B> Decoder<B> map(Function<? super A, ? extends B> f) {
        Decoder<A> self = this;
        return new Decoder<>() {
            public <T> DataResult<Pair<B, T>> decode(DynamicOps<T> ops, T input) {
                return self.decode(ops, input).map(p -> p.mapFirst(f));
            }

            public String toString() {
                return self + "[mapped]";
            }
        };
    }
}
