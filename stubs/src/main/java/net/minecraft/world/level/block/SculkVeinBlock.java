// Stand-in for Minecraft's SculkVeinBlock.
package net.minecraft.world.level.block;

public class SculkVeinBlock extends MultifaceBlock {
    public SculkVeinBlock(Properties properties) { super(properties); }
}
