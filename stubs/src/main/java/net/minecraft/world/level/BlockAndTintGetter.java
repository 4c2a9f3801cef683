// Stand-in for Minecraft's BlockAndTintGetter: what colour handlers and renderers read blocks from.
package net.minecraft.world.level;

public interface BlockAndTintGetter extends BlockGetter {}
