// Stand-in for Minecraft's net.minecraft.client.renderer.MultiBufferSource (RSMC host stand-in).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    static BufferSource m_109898_(BufferBuilder builder) {
        return new BufferSource(builder);
    }

    class BufferSource implements MultiBufferSource {
        private final BufferBuilder builder;
        private RenderType last;

        public BufferSource(BufferBuilder builder) {
            this.builder = builder;
        }

        @Override
        public VertexConsumer getBuffer(RenderType type) {
            last = type;
            // Unlike Minecraft's source, switching type does not end the previous type's batch
            // here.
            return builder;
        }

        /** endBatch: what was buffered is done with (nothing is drawn). */
        public void m_109911_() {
            last = null;
        }

        public RenderType getLastType() {
            return last;
        }
    }
}
