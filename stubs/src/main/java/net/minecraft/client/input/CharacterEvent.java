// Stand-in for Minecraft's CharacterEvent: one typed character.
package net.minecraft.client.input;

public record CharacterEvent(int codepoint, int modifiers) {}
