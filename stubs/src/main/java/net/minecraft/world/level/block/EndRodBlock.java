// Stand-in for Minecraft's EndRodBlock: faces the way it is placed.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class EndRodBlock extends Block {
    public static final EnumProperty<Direction> FACING = BlockStateProperties.FACING;

    public EndRodBlock(Properties properties) { super(properties); }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING); }

    @Override public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Unlike Minecraft, the facing is not flipped when placed on an end rod facing the same
        // way.
        return defaultBlockState().setValue(FACING, context.getClickedFace());
    }
}
