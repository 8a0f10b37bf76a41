// Stand-in for Mojang's com.mojang.math.Matrix4f (RSMC host stand-in).
package com.mojang.math;

public final class Matrix4f {
    // row-major 4x4: m[row * 4 + col]
    private final float[] m = new float[16];

    public Matrix4f() {
        setIdentity();
    }

    public Matrix4f(Matrix4f other) {
        System.arraycopy(other.m, 0, m, 0, 16);
    }

    public void setIdentity() {
        java.util.Arrays.fill(m, 0f);
        m[0] = m[5] = m[10] = m[15] = 1f;
    }

    public void multiply(Matrix4f o) {
        float[] r = new float[16];
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 4; j++)
                for (int k = 0; k < 4; k++) r[i * 4 + j] += m[i * 4 + k] * o.m[k * 4 + j];
        System.arraycopy(r, 0, m, 0, 16);
    }

    public void multiplyWithTranslation(float x, float y, float z) {
        for (int i = 0; i < 4; i++) m[i * 4 + 3] += m[i * 4] * x + m[i * 4 + 1] * y + m[i * 4 + 2] * z;
    }

    public void multiply(float x, float y, float z) {
        for (int i = 0; i < 4; i++) {
            m[i * 4] *= x;
            m[i * 4 + 1] *= y;
            m[i * 4 + 2] *= z;
        }
    }

    /** Turns this matrix by angle radians in the plane from axis a to axis b (0 x, 1 y, 2 z). */
    public void rotate(int a, int b, float angle) {
        Matrix4f r = new Matrix4f();
        float c = (float) Math.cos(angle), s = (float) Math.sin(angle);
        r.m[a * 4 + a] = c;
        r.m[a * 4 + b] = -s;
        r.m[b * 4 + a] = s;
        r.m[b * 4 + b] = c;
        multiply(r);
    }

    public float get(int row, int col) {
        return m[row * 4 + col];
    }

    /** The point (x, y, 0) transformed by this matrix: {x', y'}. */
    public float[] transform(float x, float y) {
        return new float[]{m[0] * x + m[1] * y + m[3], m[4] * x + m[5] * y + m[7]};
    }
}
