// Stand-in for Mojang's com.mojang.blaze3d.vertex.PoseStack (RSMC host stand-in).
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    public static final class Pose {
        private final Matrix4f pose;
        /**
         * Stays as constructed because scale and pushPose leave it alone, unlike the real class,
         * where it follows the pose.
         */
        private final Matrix3f normal = new Matrix3f();

        Pose(Matrix4f pose) {
            this.pose = pose;
        }

        public Matrix4f pose() {
            return pose;
        }

        public Matrix3f normal() {
            return normal;
        }

        public Matrix4f m_85861_() {
            return pose();
        }
    }

    private final Deque<Pose> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.add(new Pose(new Matrix4f()));
    }

    public void translate(double x, double y, double z) {
        last().pose().multiplyWithTranslation((float) x, (float) y, (float) z);
    }

    public void m_85837_(double x, double y, double z) {
        translate(x, y, z);
    }

    public void scale(float x, float y, float z) {
        last().pose().multiply(x, y, z);
    }

    public void m_85841_(float x, float y, float z) {
        scale(x, y, z);
    }

    public void pushPose() {
        stack.addLast(new Pose(new Matrix4f(last().pose())));
    }

    public void m_85836_() {
        pushPose();
    }

    public void popPose() {
        stack.removeLast();
    }

    public void m_85849_() {
        popPose();
    }

    public Pose last() {
        return stack.getLast();
    }

    public Pose m_85850_() {
        return last();
    }

    public boolean clear() {
        return stack.size() == 1;
    }
}
