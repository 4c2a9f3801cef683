// Stand-in for Minecraft's RenderType: names how geometry would be drawn (and with which texture).
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    private static final RenderType CUTOUT_MIPPED = new RenderType("cutout_mipped", null);
    private static final RenderType DEBUG_QUADS = new RenderType("debug_quads", null);
    private static final RenderType LINES = new RenderType("lines", null);

    public static RenderType cutoutMipped() { return CUTOUT_MIPPED; }

    public static RenderType debugQuads() { return DEBUG_QUADS; }

    public static RenderType lines() { return LINES; }

    /**
     * Minecraft caches one instance per texture; here each call makes a new but equal record.
     */
    public static RenderType entityCutoutNoCull(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }

    @Override public String toString() { return texture == null ? name : name + "[" + texture + "]"; }
}
