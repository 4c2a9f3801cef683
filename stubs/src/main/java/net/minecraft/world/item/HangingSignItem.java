// Stand-in for Minecraft's HangingSignItem.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;

public class HangingSignItem extends StandingAndWallBlockItem {
    public HangingSignItem(Block ceiling, Block wall, Properties properties) { super(ceiling, wall, Direction.UP, properties); }
}
