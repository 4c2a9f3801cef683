// Stand-in for Minecraft's TooltipComponent: a non-text tooltip part.
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {}
