// Stand-in for Minecraft's MultifaceBlock.
package net.minecraft.world.level.block;

public class MultifaceBlock extends Block {
    public MultifaceBlock(Properties properties) { super(properties); }
}
