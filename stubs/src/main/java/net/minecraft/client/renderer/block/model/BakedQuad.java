// Stand-in for Minecraft's BakedQuad: four corner positions (x,y,z each, block-local), tint index, face and texture.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;

public record BakedQuad(float[] positions, int tintIndex, Direction direction, TextureAtlasSprite sprite) {
    public boolean isTinted() { return tintIndex != -1; }

    @Override public String toString() { return "BakedQuad[" + sprite.contents().name() + ", " + direction + ", tint " + tintIndex + "]"; }
}
