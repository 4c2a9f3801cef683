// Stand-in for Minecraft's MultiBufferSource: hands out one recording buffer per render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    /** Pending buffers become "drawn" batches on endBatch; the drawn ones stay readable. */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, BufferBuilder> pending = new LinkedHashMap<>();
        private final Map<RenderType, List<BufferBuilder>> drawn = new LinkedHashMap<>();

        @Override
        public VertexConsumer getBuffer(RenderType renderType) { return pending.computeIfAbsent(renderType, t -> new BufferBuilder()); }

        public void endBatch(RenderType renderType) {
            BufferBuilder buffer = pending.remove(renderType);
            if (buffer != null) drawn.computeIfAbsent(renderType, t -> new ArrayList<>()).add(buffer);
        }

        public void endBatch() { List.copyOf(pending.keySet()).forEach(this::endBatch); }

        /** Host helper: every drawn vertex of one render type. */
        public List<BufferBuilder.Vertex> vertices(RenderType renderType) {
            List<BufferBuilder.Vertex> out = new ArrayList<>();
            drawn.getOrDefault(renderType, List.of()).forEach(b -> out.addAll(b.vertices()));
            return out;
        }
    }
}
