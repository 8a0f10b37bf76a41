// Stand-in for DataFixerUpper's com.mojang.serialization.Encoder (RSMC host stand-in).
package com.mojang.serialization;

import java.util.function.Function;

public interface Encoder<A> {
    /** Writes input onto prefix (the empty value of ops when starting from nothing). */
    <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
        return encode(input, ops, ops.empty());
    }

    default <B> Encoder<B> comap(Function<? super B, ? extends A> f) {
        Encoder<A> self = this;
        return new Encoder<>() {
            public <T> DataResult<T> encode(B input, DynamicOps<T> ops, T prefix) {
                return self.encode(f.apply(input), ops, prefix);
            }

            public String toString() {
                return self + "[comapped]";
            }
        };
    }

    static <A> Encoder<A> error(String message) {
        return new Encoder<>() {
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                return DataResult.error(message + " " + input);
            }

            public String toString() {
                return "ErrorEncoder[" + message + "]";
            }
        };
    }
}
