// Stand-in for Minecraft's BaseCoralWallFanBlock: faces the way it is placed.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class BaseCoralWallFanBlock extends BaseCoralFanBlock {
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;

    public BaseCoralWallFanBlock(Properties properties) { super(properties); }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING); }

    @Override public BlockState getStateForPlacement(BlockPlaceContext context) {
        Direction face = context.getClickedFace();
        // Uses the clicked face unchecked, else the default; Minecraft's checks support by look
        // direction, else null.
        return FACING.getPossibleValues().contains(face) ? defaultBlockState().setValue(FACING, face) : defaultBlockState();
    }
}
