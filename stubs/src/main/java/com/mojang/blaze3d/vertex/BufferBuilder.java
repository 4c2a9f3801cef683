// Stand-in for Mojang's BufferBuilder: a VertexConsumer that records every vertex (and whole quads) it is given.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;

/**
 * Records each vertex in a list, with setters writing to the latest one, and logs each bulk quad
 * with that vertex's colour instead of filling a GPU buffer.
 */
public class BufferBuilder implements VertexConsumer {
    public static final class Vertex {
        public float x, y, z, u, v, normalX, normalY, normalZ;
        public int color = 0xFFFFFFFF, light, overlay;

        @Override
        public String toString() { return String.format("(%.3f, %.3f, %.3f) #%08X", x, y, z, color); }
    }

    /** A quad given through putBulkData, with the colour it was drawn in. */
    public record Quad(BakedQuad quad, int color, int light) {}

    private final List<Vertex> vertices = new ArrayList<>();
    private final List<Quad> quads = new ArrayList<>();

    public List<Vertex> vertices() { return vertices; }

    public List<Quad> quads() { return quads; }

    private Vertex last() {
        if (vertices.isEmpty()) throw new IllegalStateException("Not building a vertex");
        return vertices.getLast();
    }

    @Override
    public VertexConsumer addVertex(float x, float y, float z) {
        Vertex v = new Vertex();
        v.x = x;
        v.y = y;
        v.z = z;
        vertices.add(v);
        return this;
    }

    @Override public VertexConsumer setColor(int argb) { last().color = argb; return this; }

    @Override
    public VertexConsumer setUv(float u, float v) {
        last().u = u;
        last().v = v;
        return this;
    }

    @Override public VertexConsumer setOverlay(int overlay) { last().overlay = overlay; return this; }

    @Override public VertexConsumer setLight(int light) { last().light = light; return this; }

    @Override
    public VertexConsumer setNormal(float x, float y, float z) {
        Vertex v = last();
        v.normalX = x;
        v.normalY = y;
        v.normalZ = z;
        return this;
    }

    @Override
    public void putBulkData(PoseStack.Pose pose, BakedQuad quad, float r, float g, float b, float a, int light, int overlay) {
        VertexConsumer.super.putBulkData(pose, quad, r, g, b, a, light, overlay);
        quads.add(new Quad(quad, last().color, light));
    }
}
