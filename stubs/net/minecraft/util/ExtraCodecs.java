// Stand-in for Minecraft's net.minecraft.util.ExtraCodecs (RSMC host stand-in).
package net.minecraft.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public final class ExtraCodecs {
    public static final Codec<Integer> NON_NEGATIVE_INT = intAtLeast(0, "Value must be non-negative: ");
    public static final Codec<Integer> f_144628_ = NON_NEGATIVE_INT;
    public static final Codec<Integer> f_144629_ = intAtLeast(1, "Value must be positive: ");

    private ExtraCodecs() {
    }

    private static Codec<Integer> intAtLeast(int min, String message) {
        return Codec.INT.flatXmap(v -> check(v, min, message), v -> check(v, min, message));
    }

    private static DataResult<Integer> check(int value, int min, String message) {
        return value >= min ? DataResult.success(value) : DataResult.error(message + value);
    }
}
