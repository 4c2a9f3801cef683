// Stand-in for Minecraft's SpriteContents: the name of a texture in the block atlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public record SpriteContents(ResourceLocation name) {}
