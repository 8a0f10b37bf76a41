// Stand-in for Mojang's com.mojang.math.Matrix3f (RSMC host stand-in): a pose's normal matrix, which the stand-in draws nothing with.
package com.mojang.math;

/**
 * Holds no entries, unlike the real 3x3 matrix.
 */
public final class Matrix3f {
}
