// Stand-in for Minecraft's DyedItemColor: the RGB colour an item stack is dyed with.
package net.minecraft.world.item.component;

public record DyedItemColor(int rgb) {}
