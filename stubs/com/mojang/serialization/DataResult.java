// Stand-in for DataFixerUpper's com.mojang.serialization.DataResult (RSMC host stand-in).
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.UnaryOperator;

/** A result, or an error message with an optional partial result. */
public final class DataResult<R> {
    /**
     * Holds no Lifecycle, unlike DataFixerUpper's DataResult, so success and error here take no
     * lifecycle argument and results carry none.
     */
    private final R value;
    private final boolean present;
    private final String message;

    private DataResult(R value, boolean present, String message) {
        this.value = value;
        this.present = present;
        this.message = message;
    }

    public static <R> DataResult<R> success(R result) {
        return new DataResult<>(result, true, null);
    }

    public static <R> DataResult<R> error(String message) {
        return new DataResult<>(null, false, message);
    }

    public static <R> DataResult<R> error(String message, R partialResult) {
        return new DataResult<>(partialResult, true, message);
    }

    static String join(String a, String b) {
        return a == null ? b : b == null ? a : a + "; " + b;
    }

    public Optional<R> result() {
        return message == null ? Optional.ofNullable(value) : Optional.empty();
    }

    public Optional<String> error() {
        return Optional.ofNullable(message);
    }

    public boolean hasResultOrPartial() {
        return present;
    }

    public Optional<R> resultOrPartial(Consumer<String> onError) {
        if (message != null) onError.accept(message);
        return present ? Optional.ofNullable(value) : Optional.empty();
    }

    public R getOrThrow(boolean allowPartial, Consumer<String> onError) {
        if (message != null) {
            onError.accept(message);
            if (!allowPartial || !present) throw new RuntimeException(message);
        }
        return value;
    }

    public DataResult<R> promotePartial(Consumer<String> onError) {
        if (message == null || !present) return this;
        onError.accept(message);
        return success(value);
    }

    public <R2> DataResult<R2> map(Function<? super R, ? extends R2> f) {
        return present ? new DataResult<>(f.apply(value), true, message) : error(message);
    }

    public <R2> DataResult<R2> flatMap(Function<? super R, ? extends DataResult<R2>> f) {
        if (!present) return error(message);
        DataResult<R2> next = f.apply(value);
        return message == null ? next : new DataResult<>(next.value, next.present, join(message, next.message));
    }

    public DataResult<R> mapError(UnaryOperator<String> f) {
        return message == null ? this : new DataResult<>(value, present, f.apply(message));
    }

    public DataResult<R> setPartial(R partial) {
        return message == null ? this : new DataResult<>(partial, true, message);
    }

    /** This result with one more error message (keeping the value as a partial result). */
    public DataResult<R> addError(String error) {
        return error == null ? this : new DataResult<>(value, present, join(message, error));
    }

    @Override
    public String toString() {
        return message == null ? "DataResult.success[" + value + "]"
            : "DataResult.error[" + message + (present ? ", partial: " + value : "") + "]";
    }
}
