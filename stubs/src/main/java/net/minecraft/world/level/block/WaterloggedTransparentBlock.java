// Stand-in for Minecraft's WaterloggedTransparentBlock.
package net.minecraft.world.level.block;

/**
 * Adds no waterlogged property, unlike Minecraft.
 */
public class WaterloggedTransparentBlock extends TransparentBlock {
    public WaterloggedTransparentBlock(Properties properties) { super(properties); }
}
