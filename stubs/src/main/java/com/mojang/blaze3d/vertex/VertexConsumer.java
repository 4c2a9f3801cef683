// Stand-in for Mojang's VertexConsumer: receives vertices one attribute at a time.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.block.model.BakedQuad;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface VertexConsumer {
    VertexConsumer addVertex(float x, float y, float z);

    VertexConsumer setColor(int argb);

    VertexConsumer setUv(float u, float v);

    VertexConsumer setOverlay(int overlay);

    VertexConsumer setLight(int light);

    VertexConsumer setNormal(float x, float y, float z);

    default VertexConsumer addVertex(Matrix4f matrix, float x, float y, float z) {
        Vector3f v = matrix.transformPosition(x, y, z, new Vector3f());
        return addVertex(v.x, v.y, v.z);
    }

    default VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) { return addVertex(pose.pose(), x, y, z); }

    default VertexConsumer setColor(float r, float g, float b, float a) {
        return setColor(channel(a) << 24 | channel(r) << 16 | channel(g) << 8 | channel(b));
    }

    default VertexConsumer setNormal(PoseStack.Pose pose, float x, float y, float z) {
        Vector3f n = pose.normal().transform(x, y, z, new Vector3f()).normalize();
        return setNormal(n.x, n.y, n.z);
    }

    /** Adds the quad's four corners with the given colour multipliers, light and overlay. */
    default void putBulkData(PoseStack.Pose pose, BakedQuad quad, float r, float g, float b, float a, int light, int overlay) {
        float[] p = quad.positions();
        // Each corner's UV is fixed to 0 or 1 and its normal is taken from the quad's face
        // direction in this stub, unlike Minecraft, whose putBulkData reads each vertex's own UV
        // and normal from the quad's packed vertex data.
        float[][] uv = {{0, 0}, {0, 1}, {1, 1}, {1, 0}};
        for (int i = 0; i < 4; i++) {
            addVertex(pose, p[i * 3], p[i * 3 + 1], p[i * 3 + 2]).setColor(r, g, b, a).setUv(uv[i][0], uv[i][1])
                    .setOverlay(overlay).setLight(light)
                    .setNormal(pose, quad.direction().getStepX(), quad.direction().getStepY(), quad.direction().getStepZ());
        }
    }

    private static int channel(float f) { return Math.round(Math.max(0, Math.min(1, f)) * 255); }
}
