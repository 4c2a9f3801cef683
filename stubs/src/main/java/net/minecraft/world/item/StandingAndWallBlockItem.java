// Stand-in for Minecraft's StandingAndWallBlockItem: places the wall form on a side face.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;

public class StandingAndWallBlockItem extends BlockItem {
    private final Block wallBlock;

    public StandingAndWallBlockItem(Block block, Block wallBlock, Direction attachment, Properties properties) {
        super(block, properties);
        this.wallBlock = wallBlock;
        BY_BLOCK.put(wallBlock, this);
    }

    /** The wall form on a side face, the standing (or ceiling) form on a top or bottom face. */
    @Override protected Block blockFor(BlockPlaceContext context) {
        return context.getClickedFace().getAxis() == Direction.Axis.Y ? getBlock() : wallBlock;
    }
}
