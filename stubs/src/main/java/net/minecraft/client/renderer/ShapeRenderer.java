// Stand-in for Minecraft's ShapeRenderer: adds the edges of a shape's boxes as line vertices.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class ShapeRenderer {
    private ShapeRenderer() {}

    public static void renderShape(PoseStack poseStack, VertexConsumer consumer, VoxelShape shape, double x, double y, double z, int color) {
        PoseStack.Pose pose = poseStack.last();
        for (AABB box : shape.toAabbs()) {
            float[] xs = {(float) (box.minX + x), (float) (box.maxX + x)};
            float[] ys = {(float) (box.minY + y), (float) (box.maxY + y)};
            float[] zs = {(float) (box.minZ + z), (float) (box.maxZ + z)};
            // Corner i has bit 1 = max x, bit 2 = max y, bit 4 = max z; an edge joins corners one bit apart.
            for (int i = 0; i < 8; i++) {
                for (int bit = 1; bit <= 4; bit <<= 1) {
                    if ((i & bit) != 0) continue;
                    int j = i | bit;
                    float nx = bit == 1 ? 1 : 0, ny = bit == 2 ? 1 : 0, nz = bit == 4 ? 1 : 0;
                    consumer.addVertex(pose, xs[i & 1], ys[(i >> 1) & 1], zs[(i >> 2) & 1]).setColor(color).setNormal(pose, nx, ny, nz);
                    consumer.addVertex(pose, xs[j & 1], ys[(j >> 1) & 1], zs[(j >> 2) & 1]).setColor(color).setNormal(pose, nx, ny, nz);
                }
            }
        }
    }
}
