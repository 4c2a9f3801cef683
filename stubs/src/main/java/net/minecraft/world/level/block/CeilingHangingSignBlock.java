// Stand-in for Minecraft's CeilingHangingSignBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.WoodType;

public class CeilingHangingSignBlock extends HangingSignBlock {
    public CeilingHangingSignBlock(WoodType type, Properties properties) { super(type, properties); }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Only rotation is added here; Minecraft's ceiling hanging sign also has attached and
        // waterlogged properties.
        builder.add(BlockStateProperties.ROTATION_16);
    }
}
