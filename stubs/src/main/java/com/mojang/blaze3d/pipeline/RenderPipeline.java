// Stand-in for Mojang's RenderPipeline: only a name telling how a GUI draw would be rendered.
package com.mojang.blaze3d.pipeline;

import net.minecraft.resources.ResourceLocation;

public record RenderPipeline(ResourceLocation location) {
    @Override public String toString() { return location.toString(); }
}
