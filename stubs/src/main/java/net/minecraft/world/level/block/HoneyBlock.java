// Stand-in for Minecraft's HoneyBlock.
package net.minecraft.world.level.block;

public class HoneyBlock extends HalfTransparentBlock {
    public HoneyBlock(Properties properties) { super(properties); }
}
