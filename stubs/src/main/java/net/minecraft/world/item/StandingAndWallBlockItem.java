// Stand-in for Minecraft's StandingAndWallBlockItem: places the wall form on a side face.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;

public class StandingAndWallBlockItem extends BlockItem {
    private final Block wallBlock;
    private final Direction attachment;

    public StandingAndWallBlockItem(Block block, Block wallBlock, Direction attachment, Properties properties) {
        super(block, properties);
        this.wallBlock = wallBlock;
        this.attachment = attachment;
        BY_BLOCK.put(wallBlock, this);
    }

    @Override protected Block blockFor(BlockPlaceContext context) {
        Direction face = context.getClickedFace();
        return face.getAxis() == Direction.Axis.Y && face != attachment.getOpposite() ? getBlock() : face.getAxis() != Direction.Axis.Y ? wallBlock : getBlock();
    }
}
