// Stand-in for Minecraft's TextureAtlasSprite: a texture a baked quad is drawn with.
package net.minecraft.client.renderer.texture;

public record TextureAtlasSprite(SpriteContents contents) {}
