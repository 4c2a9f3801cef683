// Stand-in for Minecraft's BlockPlaceContext: where a block item will put its block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) {
        super(context.getLevel(), context.getPlayer(), context.getHand(), context.getHitResult());
    }

    /** The block next to the clicked face, unless the clicked block is air or takes this placement itself. */
    @Override public BlockPos getClickedPos() {
        BlockPos clicked = super.getClickedPos();
        BlockState state = getLevel().getBlockState(clicked);
        return state.isAir() || state.getBlock().canBeReplaced(state, this) ? clicked : clicked.relative(getClickedFace());
    }
}
