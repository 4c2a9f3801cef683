// Stand-in for Minecraft's BlockModelPart: quads by cull face (null = never culled).
package net.minecraft.client.renderer.block.model;

import java.util.List;

import net.minecraft.core.Direction;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface BlockModelPart {
    List<BakedQuad> getQuads(@Nullable Direction side);
}
